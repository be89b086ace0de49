package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;

/**
 * Allocator that builds GWDCSTfeatures elements for the features array.
 */
class GWDCSTJSONADR$1
    implements IWDAllocateur
{

    /**
     * Keeps the owning structure, though no method reads it.
     */
    final GWDCSTJSONADR owner;

    public WDObjet creerInstance()
    {
        return new GWDCSTfeatures();
    }

    public Class getClasseWD()
    {
        return GWDCSTfeatures.class;
    }

    public int getTypeWL()
    {
        // Same type code 36 as the other structure allocators.
        return 36;
    }

    public boolean isDynamique()
    {
        return false;
    }

    GWDCSTJSONADR$1(GWDCSTJSONADR owner)
    {
        this.owner = owner;
    }
}
