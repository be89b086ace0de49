package fr.pcsoft.wdjava.ui.listing.paging.base;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.CoreEnum;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.FieldIndex;
import fr.pcsoft.wdjava.ui.champs.ChampSelectable;
import fr.pcsoft.wdjava.ui.champs.ChampListe;
import fr.pcsoft.wdjava.ui.champs.ListItem;

/**
 * Base pour les listes offrant un rechargement TIMER.
 * 
 */
public abstract class AbstractLazyList extends PagedListBase {

	private static final String[ ] messageKeys = {
			decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
			decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) )
	};

	/**
	 * Délai (en millisecondes) entre deux passes de chargement.
	 */
	protected int loadDelay = 50;

	/**
	 * Limite du nombre d'enregistrements chargés par passe (-1 : sans limite).
	 */
	protected int batchLimit = 0;

	/**
	 * Constructeur de la classe déléguée sur {@link PagedListBase}.
	 * 
	 * @param component
	 *           Le contenu associé à ce délégué.
	 */
	public AbstractLazyList( ChampSelectable component ) {
		super( component );
	}

	/**
	 * Applique la décodification d'une chaîne de caractère (obfuscation).
	 * 
	 * @param chars
	 *           Chaine à décodifier.
	 * @return La chaîne résultante.
	 */
	private static String decodeString( char[ ] chars ) {
		char c;
		int mask;
		for( int i = 0, n = chars.length; i < n; i++ ) {
			c = chars[ i ];
			switch( i % 5 ) {
				case 0:
					mask = 63;
					break;
				case 1:
					mask = 76;
					break;
				case 2:
					mask = 122;
					break;
				case 3:
					mask = 57;
					break;
				default:
					mask = 39;
			}
			chars[ i ] = (char)(c ^ mask);
		}
		return new String( chars ).intern();
	}

	/**
	 * Applique le premier tricodage (obfuscation) de la chaîne de caractère.
	 * 
	 * @param chaine
	 *           La chaîne à tricoder (obfusquer).
	 * @return Le tableau de caractère résultat de l'opération.
	 */
	private static char[ ] prepareChars( String chaine ) {
		char[ ] resultat = chaine.toCharArray();
		if( resultat.length == 1 ) {
			resultat[ 0 ] ^= 39;
		}
		return resultat;
	}

	/**
	 * Récupère l'élément à un index donné dans la liste.
	 * 
	 * @param p_index
	 *           L'index souhaité.
	 * @return L'élément à l'index demandé, ou null si l'index est hors limites.
	 */
	@Override
	public final Object getItem( int p_index ) {
		ListItem resultat = null;
		int itemCount = component.getItemCount();
		if( p_index < 0 || p_index >= itemCount ) {
			if( component.getItemCount() == 0 ) {
				WDErreurManager.raiseError( Messages.getMessage( messageKeys[ 1 ] ) + "" + Messages.getMessage( messageKeys[ 2 ], component.getName(), String.valueOf( TextFormat.toUserIndex( p_index ) ) ) );
			}
			WDErreurManager.raiseError( Messages.getMessage( messageKeys[ 0 ], component.getName() ) + "" + Messages.getMessage( messageKeys[ 3 ], "" + TextFormat.toUserIndex( p_index ), component.getName(), "", String.valueOf( itemCount ) ) );
		} else {
			resultat = component.getItemAt( p_index );
		}

		return resultat;
	}

	/**
	 * Méthode exécutée lorsque qu'un ou plusieurs éléments dans la liste sont déplacés.
	 * 
	 * @param p_indexOrigine
	 *           Index d'origine de l'élément déplacé.
	 * @param p_indexDestination
	 *           Index cible de l'élément déplacé.
	 */
	@Override
	public final void onItemsMoved( int p_indexOrigine, int p_indexDestination ) {
	}

	/**
	 * Charge les enregistrements suivants dans la liste par passes limitées, et agrandit la passe suivante si le
	 * chargement a été rapide. Arrête la tâche lorsqu'il n'y a plus d'enregistrement à lire.
	 */
	@Override
	protected final void adjustScroll( boolean selectionne, boolean p_forceRefresh ) {
		boolean finAtteinte = true;
		if( !table.isOut() ) {
			long debut = System.currentTimeMillis();
			for( int i = 0;; i++ ) {
				if( i > this.batchLimit && this.batchLimit != -1 ) {
					// Limite de la passe atteinte
					finAtteinte = false;
				} else if( !table.isOut() ) {
					addItemWithValue( component.getItemCount(), getCurrentPosition() );
					table.advance( descriptor, key, true, 1L, 0L );
					continue;
				}
				long duree = System.currentTimeMillis() - debut;
				if( duree < (loadDelay / 2) ) {
					this.batchLimit *= 2;
				}
				break;
			}
		}
		if( finAtteinte ) {
			cancelTask();
		}
	}

	/**
	 * Détermine si cette liste accepte un type de données.
	 * 
	 * @param element
	 *           Elément à tester
	 * @return <code>true</code> si elle accepte.
	 */
	@Override
	public final boolean accepts( WDObjet element ) {
		return false;
	}

	/**
	 * Retourne le type de la liste.
	 * 
	 * @return Le type de la liste.
	 */
	@Override
	public final CoreEnum getViewType() {
		return CoreEnum.DEFAULT;
	}

	/**
	 * Recharge les éléments de la liste à partir de l'index donné.
	 * 
	 * @param p_indice
	 *           Index de la première ligne à recharger.
	 */
	@Override
	public void onItemsRemoved( int p_indice ) {
		if( table != null && descriptor != null ) {
			component.invalidateDrawCache();

			// Canceling task
			cancelTask();
			prepareReload();
			// Clearing items
			if( p_indice >= 0 ) {
				removeUnboundItems( component.getItemCount() - p_indice, false );
				refresh();
				if( p_indice >= 0 && p_indice < component.getNbElement() ) {
					((ChampListe)component).getPosition( p_indice + 1 );
				}
			}
		}
	}

	/**
	 * Etat de la ligne : sélectionnée / désélectionnée.
	 * 
	 * @param p_indice
	 *           Indice de la ligne
	 * @param p_bSelectionne
	 *           Sélection ou non
	 */
	@Override
	public final void setSelected( int p_indice, boolean p_bSelectionne ) {
	}

	/**
	 * Application d'une action dans la liste.
	 * 
	 * @param p_nAction
	 *           L'action dans le champ
	 * @see ChampListe
	 */
	@Override
	public final boolean applyOption( String p_nAction ) {
		if( p_nAction.equalsIgnoreCase( "" ) ) {
			onItemsRemoved( getFirstVisibleIndex() );
			return true;
		}

		if( p_nAction.equalsIgnoreCase( "" ) ) {
			scrollPage( true );
			return true;
		}

		return super.applyOption( p_nAction );
	}

	/**
	 * Force le scroll page par page.
	 * 
	 * @param bHaut
	 *           Le sens du scrolling
	 * @return L'index de la ligne sur laquelle on scrolle
	 */
	@Override
	public final int scrollPage( boolean bHaut ) {
		component.invalidateDrawCache();
		int indice = findNextIndex( bHaut );
		if( indice < 0 ) {
			((ChampListe)component).listeAffiche( 1 );
		} else {
			onItemsRemoved( indice );
		}
		return indice;
	}

	/**
	 * Recherche et sélectionne la ligne parmi les valeurs associées aux cellules du contenu.
	 * 
	 * @param p_valeur
	 *           Valeur recherchée
	 * @return <code>true</code> Si elle a été trouvée
	 */
	@Override
	public final boolean selectValue( String p_valeur ) {
		boolean resultat = super.selectValue( p_valeur );
		if( !resultat ) {
			// Nettoyage des lignes visibles qui ne sont en lazy loading
			removeUnboundItems( component.getItemCount(), true );
		}
		return resultat;
	}

	/**
	 * Recherche et sélectionne l'élément parmi la liste de textes des cellules.
	 * 
	 * @param p_texte
	 *           Texte recherché.
	 * @return <code>true</code> Si il a été trouvé.
	 */
	@Override
	public final boolean selectText( String p_texte ) {
		boolean resultat = super.selectText( p_texte );
		if( !resultat ) {
			// Nettoyage des lignes visibles qui ne sont en lazy loading
			removeUnboundItems( component.getItemCount(), true );
		}
		return resultat;
	}

	/**
	 * Réinitialise la liste.
	 */
	@Override
	public final void reset() {
		cancelTask();
		count = 0;
	}

	/**
	 * Recherche l'index de la ligne qui contient la valeur passée en argument.
	 * 
	 * @param p_valeur
	 *           La valeur contenue dans la ligne recherchée
	 * @return Toujours 0
	 */
	@Override
	public final int indexOfValue( String p_valeur ) {
		return 0;
	}

	/**
	 * Rafraîchit la liste.
	 */
	@Override
	public final void refresh() {
		renewTask();
		scheduleTask();
	}

	/**
	 * Rafraichit visuellement à l'écran le contenu de la liste.
	 */
	@Override
	public final void refreshView() {
	}

	/**
	 * Détermine si la liste est en lecture seule.
	 * 
	 * @return Toujours true
	 */
	@Override
	public final boolean isReadOnly() {
		return true;
	}

	/**
	 * Crée la tâche de chargement périodique.
	 */
	protected abstract void renewTask();

	/**
	 * Lance la tâche rappelée à intervalles réguliers.
	 */
	protected abstract void scheduleTask();

	/**
	 * Annule la tâche background.
	 */
	protected abstract void cancelTask();

	/**
	 * Demande le chargement de la page suivante.
	 */
	protected final void loadMore() {
		if( canLoad() ) {
			FieldIndex index = descriptor.index;
			boolean indexPresent = index != null;
			if( !indexPresent ) {
				table.read( descriptor, key, true, 16384L );
			}

			// Ancre actuelle
			int ancre = getSelectable().savePosition( descriptor );

			// ==> recherche le dernier enregistrement visible
			int dernier = component.getItemCount() - 1;
			for( ; dernier >= 0; dernier-- ) {
				int valeur = getItemValue( dernier );
				if( valeur >= 0 && getSelectable().restorePosition( valeur, 2 ) ) {
					break;
				}
			}

			if( dernier < 0 ) {
				if( indexPresent ) {
					table.read( descriptor, key, true, 16384L );
				}
			} else {
				// On charge au delà du dernier enregistrement visible
				table.advance( descriptor, key, true, 1L, 0L );
			}

			adjustScroll( true, true );

			if( ancre >= 0 ) {
				getSelectable().restorePosition( ancre, 0 );
			}
		}
	}

	@Override
	public final void resetPosition() {
	}

	@Override
	public final int getFirstVisibleIndex() {
		return component.getFirstVisibleElement();
	}

	@Override
	protected final boolean isEndReached() {
		return table == null || table.isOut();
	}

	@Override
	public final int getPageSize() {
		return component.getMaxVisibleRowCount() + 1;
	}
}
