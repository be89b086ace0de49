package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.LinkedHashMap;
import java.util.Map;

/** A structure built while reading (JSON): its members are made by name, in reading order. */
public class DynamicStructure extends WDObjet {

    public final Map<String, DynamicMember> members = new LinkedHashMap<String, DynamicMember>();

    /** The member of that name; without case when no member has the exact name. */
    @Override
    public WDObjet getMembre(String nom) {
        // An exact name wins; otherwise the earliest-read name that matches without case is used.
        // A null name matches nothing.
        DynamicMember m = members.get(nom);
        if (m == null) {
            for (Map.Entry<String, DynamicMember> e : members.entrySet()) {
                if (e.getKey().equalsIgnoreCase(nom)) {
                    return e.getValue();
                }
            }
        }
        return m;
    }
}
