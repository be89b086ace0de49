package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;

/**
 * Allocator for gtabContenu elements; each new slot is a fresh GWDCcontenu.
 */
final class GWDCPCOL_ProceduresGlobales$1
    implements IWDAllocateur
{

    public WDObjet creerInstance()
    {
        return new GWDCcontenu();
    }

    public Class getClasseWD()
    {
        return GWDCcontenu.class;
    }

    public int getTypeWL()
    {
        // Type code 36 is also returned by the features and attachments allocators, the other
        // structure element types.
        return 36;
    }

    public boolean isDynamique()
    {
        // Elements are fixed-type, not dynamic instances.
        return false;
    }

    GWDCPCOL_ProceduresGlobales$1()
    {
    }
}
