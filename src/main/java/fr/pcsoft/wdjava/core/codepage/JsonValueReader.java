package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.types.DynamicMember;
import fr.pcsoft.wdjava.core.types.DynamicStructure;
import fr.pcsoft.wdjava.core.types.WDChaineA;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/* Lecteur de données JSON basé sur JSON Object Android SDK */
public final class JsonValueReader extends JSONTokener {
  
  public JsonValueReader(String json) {
    super(json);}
  
  /* Propriété objet utilisée durant la lecture et le remplissage */
  public WDObjet _target;
  
  /* Permet de remplir un objet Proprieté ou une variable. */
  public final void fill(Object obj){
    try {
    
    // Si l'objet jsonobject est de type "arbre", soit la version simplifiée de
    // JSON complet, on remplit un wdobjet de type structure
    if ( obj instanceof JSONObject ){
      JSONObject jsonObject = (JSONObject)obj;
      // Construction de l'objet structure
      DynamicStructure structure = new DynamicStructure();
      // Remplissage de l'objet structure à partir du contenu json
      _target.setValeur(structure);
      Iterator<String> it = jsonObject.keys();
      while( it.hasNext() ){
        String next = it.next();
        Object value = jsonObject.get(next);
        // On crée une nouveau champ dont le nom est le nom de la clé courante du noeud json.
        DynamicMember field = new DynamicMember(structure, next, (byte) 0);
        structure.members.put(next, field);
        // On s'owne la propriété / variable
        _target = field;
        // On remplit l'objet englobant par le contenu de la balise json
        fill(value);}}
    
    // Sinon si le type du descripteur json est un tableau, on remplit
    // un wdtableau avec les différentes valeurs de type objet json simple
    else if ( obj instanceof JSONArray ){
      JSONArray array = (JSONArray)obj;
      int taille = array.length();
      // Tableau de base. L'objet JSON ne fournit pas de caractéristiques plus
      // précises du tableau (dimensions, type des éléments du tableau...)
      OwnerTableau tableau = new OwnerTableau(this, new int[]{taille} );
      _target.setValeur(tableau);
      // Itération sur le contenu de l'objet tableau json pour remplir l'objet
      // valeur WDLangage.
      for ( int i = 0 ; i < taille ; i++ ) {
        // Il faut gérer ici à la fois 
        // Un champ simple de tableau
        _target = tableau.get(TextFormat.fromInt(i + 1));
        // Puis remplir ce champ. Si type structure ou tableau, appel récursif
        Object value = array.get(i);
        fill(value);}}
    
    // Sinon on remplit avec un type de base (String, Number)
    else {
        if ( obj instanceof String ){
          _target.setValeur(new WDChaineA(obj.toString(), TEXT));
        }
        else {
          _target.setValeur(JsonConverter.fromJsonValue(obj));
        }
    }
    }
    catch(Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /* Relance l'exception sans avoir à la déclarer */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
  
  private final static char[] decode(String chaine){
    char _caracteres[] = chaine.toCharArray();
    if ( _caracteres.length == 1 ){
      _caracteres[0] = (char)(_caracteres[0] ^ 'g');
    }
    for ( int i = 0 ; i < _caracteres.length ; i++ ){
      switch(i % 5){
        case 0:{  _caracteres[i] = (char)(_caracteres[i] ^ 'R');  } break;
        case 1:{  _caracteres[i] = (char)(_caracteres[i] ^ 'Y');  } break;
        case 2:{  _caracteres[i] = (char)(_caracteres[i] ^ 'a');  } break;
        case 3:{  _caracteres[i] = (char)(_caracteres[i] ^ 'K');  } break;
        default:{ _caracteres[i] = (char)(_caracteres[i] ^ 'g');  }} }
    return _caracteres;
  }
  
  private final static String TEXT = new String(decode("")).intern();

}
