package fr.pcsoft.wdjava.core.types;

/** A member of a DynamicStructure: it holds a value of any type, like a variant. */
public class DynamicMember extends WDVariant {

    /**
     * These are fixed at creation: the structure that owns the member, its name and its type byte.
     */
    public final DynamicStructure structure;
    public final String nom;
    public final byte type;

    public DynamicMember(DynamicStructure structure, String nom, byte type) {
        this.structure = structure;
        this.nom = nom;
        this.type = type;
    }
}
