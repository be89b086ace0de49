/*
 * Gives every language value its default behaviour. A subclass either returns another object from
 * getValeur(), and then the readers, type tests and members forward to it, or keeps itself and
 * supplies getString(), from which numbers and booleans are parsed. Assignment and properties
 * throw until a subclass overrides them, and the operators unwrap both sides before converting.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDNull;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Base of every value of the language: variables, record items, structures and controls.
 * A value is read through getValeur() (itself for a variable, the shown value for a control);
 * the operators follow the language's rules: text joins, numbers add, comparisons convert.
 */
public abstract class WDObjet {

    public static final WDObjet NULL = WDNull.getInstance();

    /** The value this object stands for; a control answers its current value. */
    public WDObjet getValeur() {
        return this;
    }

    private boolean isDelegue() {
        // Each reader below tests this first, so a subclass that overrides getValeur() needs only
        // its target to implement the real readers.
        return getValeur() != this;
    }

    public String getString() {
        // A non-delegating base object has no text of its own, so it reads as "", and through the
        // parsers below as 0 and false.
        return isDelegue() ? getValeur().getString() : "";
    }

    public int getInt() {
        // A plain cast, so a long beyond the int range wraps instead of being clamped.
        return (int) getLong();
    }

    public long getLong() {
        if (isDelegue()) {
            return getValeur().getLong();
        }
        // Truncates toward zero: 3.9 gives 3 and -3.9 gives -3.
        return (long) getDouble();
    }

    public double getDouble() {
        if (isDelegue()) {
            return getValeur().getDouble();
        }
        // Reads the leading number of the text, so " 4,2 kg" gives 4.2 and "abc" gives 0.
        return Converter.parseNumber(getString());
    }

    public boolean getBoolean() {
        if (isDelegue()) {
            return getValeur().getBoolean();
        }
        // "true" in any case is true, and empty or "false" is false; any other text is true only
        // when its leading number is non-zero, so "0.0" and "abc" are false and " 2 " is true.
        String s = getString().trim();
        if (s.equalsIgnoreCase("true")) {
            return true;
        }
        if (s.isEmpty() || s.equalsIgnoreCase("false")) {
            return false;
        }
        return Converter.parseNumber(s) != 0;
    }

    public byte[] getDonneeBinaire() {
        return isDelegue() ? getValeur().getDonneeBinaire() : getString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** True when the value is a number (integer, real, numeric). */
    public boolean isNumerique() {
        // For a non-delegating base object, the type tests answer false, except isUnicode, which
        // answers true.
        return isDelegue() && getValeur().isNumerique();
    }

    public boolean isBooleen() {
        return isDelegue() && getValeur().isBooleen();
    }

    public boolean isValeurNull() {
        return isDelegue() && getValeur().isValeurNull();
    }

    public boolean isMemoBinaire() {
        return isDelegue() && getValeur().isMemoBinaire();
    }

    public boolean isUnicode() {
        return !isDelegue() || getValeur().isUnicode();
    }

    /** True when the value is a text. */
    public boolean isChaine() {
        return isDelegue() && getValeur().isChaine();
    }

    /** The number of characters of the value read as text. */
    public int getNbCaractere() {
        return getString().length();
    }

    /** The language's type code of the value (16 Unicode text, 24 date, 36 structure); 0 when it has none. */
    public int getTypeVar() {
        return isDelegue() ? getValeur().getTypeVar() : 0;
    }

    /** The member of that name of a structure, object or dynamic structure; null when the value has none. */
    public WDObjet getMembre(String nom) {
        return isDelegue() ? getValeur().getMembre(nom) : null;
    }

    @SuppressWarnings("unchecked")
    public <T> T checkType(Class<T> classe) {
        // Checks the object itself, then its delegate, so a control can be taken as the type of
        // the value it shows; gives null when neither matches.
        if (classe.isInstance(this)) {
            return (T) this;
        }
        WDObjet valeur = getValeur();
        if (valeur != this && classe.isInstance(valeur)) {
            return (T) valeur;
        }
        return null;
    }

    // ---------------------------------------------------------------- assignment

    /** Takes another value, converted to this object's type. */
    public void setValeur(WDObjet valeur) {
        // The typed overloads below only wrap their argument and end here, so overriding this one
        // method makes a subclass accept them all.
        throw new UnsupportedOperationException(getClass().getName());
    }

    public void setValeur(String valeur) {
        setValeur(new WDChaine(valeur));
    }

    public void setValeur(int valeur) {
        setValeur(new WDEntier4(valeur));
    }

    public void setValeur(long valeur) {
        setValeur(new WDEntier8(valeur));
    }

    public void setValeur(double valeur) {
        setValeur(new WDReel(valeur));
    }

    public void setValeur(boolean valeur) {
        setValeur(new WDBooleen(valeur));
    }

    public void setValeur(Object valeur) {
        // The order matters: Integer, Short and Byte become WDEntier4 and Long becomes WDEntier8
        // before the general Number test makes any other number a real; null becomes the empty
        // text.
        if (valeur instanceof WDObjet) {
            setValeur((WDObjet) valeur);
        } else if (valeur instanceof Boolean) {
            setValeur(((Boolean) valeur).booleanValue());
        } else if (valeur instanceof Integer || valeur instanceof Short || valeur instanceof Byte) {
            setValeur(((Number) valeur).intValue());
        } else if (valeur instanceof Long) {
            setValeur(((Long) valeur).longValue());
        } else if (valeur instanceof Number) {
            setValeur(((Number) valeur).doubleValue());
        } else {
            setValeur(valeur == null ? "" : valeur.toString());
        }
    }

    /** Takes a value read from JSON text: a number, true/false, or text. */
    public void setJSONValue(String json) {
        // The JSON text is assigned as plain text, so turning it into a number or a boolean is
        // left to the receiving type's setValeur.
        setValeur(json);
    }

    // ---------------------------------------------------------------- operators

    public WDObjet opPlus(WDObjet o) {
        // Controls add by their shown values. Two numeric sides go through Converter.nombre:
        // integers 2 and 3 give the integer 5, and integer 1 plus real 0.5 gives the real 1.5. Any
        // other pair joins the two texts.
        WDObjet a = getValeur();
        WDObjet b = o.getValeur();
        if (a.isNumerique() && b.isNumerique()) {
            return Converter.nombre(a.getDouble() + b.getDouble(), a, b);
        }
        return new WDChaine(a.getString() + b.getString());
    }

    public WDObjet opPlus(String s) {
        return opPlus(new WDChaine(s));
    }

    public WDObjet opPlus(int i) {
        return opPlus(new WDEntier4(i));
    }

    public WDObjet opPlus(long l) {
        return opPlus(new WDEntier8(l));
    }

    public WDObjet opPlus(double d) {
        return opPlus(new WDReel(d));
    }

    public WDObjet opMoins(WDObjet o) {
        // The result is always numeric, with texts read by their leading number; the unwrapped
        // operands decide whether the result is an integer or a real.
        return Converter.nombre(getDouble() - o.getDouble(), getValeur(), o.getValeur());
    }

    public WDObjet opMoins(int i) {
        return opMoins(new WDEntier4(i));
    }

    /** Compares by value: numbers as numbers when both sides read as numbers, else as text. */
    public int opCompare(WDObjet o) {
        WDObjet a = getValeur();
        WDObjet b = o.getValeur();
        // If either side is a boolean, both sides are compared by getBoolean, with false ordered
        // before true.
        if (a.isBooleen() || b.isBooleen()) {
            return Boolean.compare(a.getBoolean(), b.getBoolean());
        }
        // A numeric order needs one numeric side and both sides readable whole as numbers. The
        // number 10 against the text "9" compares 10 with 9, while the two texts "10" and "9"
        // compare as text, which puts "10" first.
        if ((a.isNumerique() || b.isNumerique()) && Converter.isNombre(a) && Converter.isNombre(b)) {
            return Double.compare(a.getDouble(), b.getDouble());
        }
        return a.getString().compareTo(b.getString());
    }

    public boolean opEgal(WDObjet o) {
        return opCompare(o) == 0;
    }

    public boolean opEgal(String s) {
        return opEgal(new WDChaine(s));
    }

    public boolean opEgal(int i) {
        return opEgal(new WDEntier4(i));
    }

    public boolean opEgal(long l) {
        return opEgal(new WDEntier8(l));
    }

    public boolean opEgal(double d) {
        return opEgal(new WDReel(d));
    }

    public boolean opEgal(boolean b) {
        // Compares truthiness directly instead of going through opCompare.
        return getBoolean() == b;
    }

    public boolean opDiff(WDObjet o) {
        return !opEgal(o);
    }

    public boolean opDiff(String s) {
        return !opEgal(s);
    }

    public boolean opDiff(int i) {
        return !opEgal(i);
    }

    public boolean opDiff(long l) {
        return !opEgal(l);
    }

    public boolean opDiff(double d) {
        return !opEgal(d);
    }

    public boolean opDiff(boolean b) {
        return !opEgal(b);
    }

    public boolean opInf(WDObjet o) {
        return opCompare(o) < 0;
    }

    public boolean opSup(WDObjet o) {
        return opCompare(o) > 0;
    }

    // ---------------------------------------------------------------- properties

    public WDObjet getProp(EWDPropriete propriete) {
        // Properties are unsupported by default; the int, boolean and String setters wrap their
        // value into setProp(EWDPropriete, WDObjet), so overriding that method covers them all.
        throw new UnsupportedOperationException(propriete.name());
    }

    public void setProp(EWDPropriete propriete, WDObjet valeur) {
        throw new UnsupportedOperationException(propriete.name());
    }

    public void setProp(EWDPropriete propriete, int valeur) {
        setProp(propriete, new WDEntier4(valeur));
    }

    public void setProp(EWDPropriete propriete, boolean valeur) {
        setProp(propriete, new WDBooleen(valeur));
    }

    public void setProp(EWDPropriete propriete, String valeur) {
        setProp(propriete, new WDChaine(valeur));
    }

    @Override
    public String toString() {
        return getString();
    }
}
