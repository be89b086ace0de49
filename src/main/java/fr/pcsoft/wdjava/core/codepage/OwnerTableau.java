package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/* Objet Tableau qui est en relation avec la classe parente */
final class OwnerTableau extends WDTableauSimple {
  
  final JsonValueReader owner;
  OwnerTableau(JsonValueReader ownerJsonReader, int[] tailleTableau) {
    super(tailleTableau);
    owner = ownerJsonReader;}
  
  @Override
  public final int getTypeVar(){
    return 142; }
}
