/*
 * Describes a delete query that removes every Constat record whose date is earlier than the
 * Paramdate parameter. getTexteSQL gives the query as SQL text, and initArbre builds the same
 * query as a tree: a clause for the Constat file, then a where clause holding one "<" expression
 * between the Constat.DATE item and the parameter. getNomFichier and getAliasFichier map only
 * index 0 to the Constat file.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR$Expression;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR$Fichier;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR$Parametre;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR$Requete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR$Rubrique;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR$Where;

public class GWDRREQ_SuppDAO15j extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	public GWDRREQ_SuppDAO15j()
	{
		super();
	}
	@Override
	public final String getTexteSQL()
	{
		// The placeholder must keep naming the same Paramdate parameter that initArbre adds, so
		// that the text and the tree describe one query.
		return " DELETE FROM  Constat  WHERE   Constat.date < {Paramdate#0}";
		}
	@Override
	public final String getNomFichier(int pIndex)
	{
		String vValeur = null;
		// Index 0 is the only mapped case, so any other index falls through and returns null.
		switch(pIndex)
		{
			case 0 :
				vValeur = "Constat";
				break;
		}
		return vValeur;
	}
	@Override
	public final String getAliasFichier(int pIndex)
	{
		String vValeur = null;
		switch(pIndex)
		{
			case 0 :
				vValeur = "Constat";
				break;
		}
		return vValeur;
	}
	@Override
	public String getNomLogique()
	{
		return "REQ_SuppDAO15j";
	}
	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR$Requete initArbre()
	{
		WDDescRequeteWDR$Fichier fichier = new WDDescRequeteWDR$Fichier();
		fichier.setNom("Constat");
		fichier.setAlias("Constat");

		WDDescRequeteWDR$Requete requete = new WDDescRequeteWDR$Requete(5);
		// The file clause is added before the where clause, so the tree lists its clauses in that
		// order.
		requete.ajouterClause(fichier);

		WDDescRequeteWDR$Expression expression = new WDDescRequeteWDR$Expression(11,"<","Constat.date < {Paramdate}");

		WDDescRequeteWDR$Rubrique rubrique = new WDDescRequeteWDR$Rubrique();
		rubrique.setNom("Constat.DATE");
		rubrique.setAlias("DATE");
		rubrique.setNomFichier("Constat");
		rubrique.setAliasFichier("Constat");
		// Elements are added in operand order, the item first and then the parameter, which
		// matches "Constat.date < {Paramdate}".
		expression.ajouterElement(rubrique);
		WDDescRequeteWDR$Parametre parametre = new WDDescRequeteWDR$Parametre();
		parametre.setNom("Paramdate");
		expression.ajouterElement(parametre);

		WDDescRequeteWDR$Where where = new WDDescRequeteWDR$Where();
		where.ajouterElement(expression);

		requete.ajouterClause(where);

		return requete;
		}
	}
