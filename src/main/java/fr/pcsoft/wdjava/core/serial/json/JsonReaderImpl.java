/*
 * Parses JSON text and feeds it to Deserializable objects through a stack of the containers being
 * read. deserialize parses the source and pushes the root, then the target calls size, readAt or
 * readKey, which act on the container at the top. When a value goes to another Deserializable, its
 * container is pushed, that target reads itself against this same reader, and the container is
 * popped, so nested reads see their own level. Scalars reach WDObjet.setJSONValue as text and JSON
 * null becomes WDNull.
 */
package fr.pcsoft.wdjava.core.serial.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.codepage.JsonConverter;
import fr.pcsoft.wdjava.core.poo.Allocatable;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.serial.Deserializable;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.types.WDNull;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonReaderImpl implements JsonReader {
	/**
	 * Keys built at class load: keys[0] when no object is on top, keys[2] when no array is,
	 * keys[1] for parse or read failures.
	 */
	private final static String [] keys={decode(toChars("")),decode(toChars("")),decode(toChars(""))};
	/**
	 * The head of the list is the container being read; nesting pushes and pops at the head.
	 */
	private LinkedList<Object> stack = new LinkedList<Object>();//JSONObject or JSONArray being read

	/**
	 * Throws keys[2] when the stack is empty or its top is an object.
	 */
	public final int size() {
		return currentArray().length();
	}
	
	/**
	 * An out-of-range index makes JSONArray.get throw JSONException, which becomes a
	 * SerialException.
	 */
	public final void readAt(int index, WDObjet destObjet) {
		try{
			Object value=currentArray().get(index);
			deserializeValue(value,destObjet);
		}catch(JSONException e){
			throw new SerialException(Messages.getMessage(keys[1],e.getMessage()));
		}
	}
	
	/**
	 * Exact key first; otherwise the first key equal ignoring case is used, and if none matches,
	 * destObjet is left unchanged with no error.
	 */
	public final void readKey(String name, WDObjet destObjet) {
		try{
			JSONObject json=currentObject();
			if(json.has(name)){
				Object value=json.get(name);
				deserializeValue(value,destObjet);
			}else{
				// fall back to a case-insensitive match of the key
				Iterator<String> it=json.keys();
				String s;
				while(it.hasNext()){
					s=it.next();
					try{
						if(s.equalsIgnoreCase(name)){
							Object value=json.get(s);
							deserializeValue(value,destObjet);
							break;
						}
					}catch(JSONException e){
						throw e;
					}
				}
			}
		}catch(JSONException e){
			throw new SerialException(Messages.getMessage(keys[1],e.getMessage()));
		}
	}

	/**
	 * Null goes in as WDNull. A container goes to a Deserializable target, and any other value
	 * goes in as JSON text.
	 */
	private final void deserializeValue(Object value, WDObjet destObjet) {
		if(value==JSONObject.NULL){
			destObjet.setValeur(WDNull.getInstance());
			return;
		}
			
		// An unallocated target is allocated first so the deserialization below has an instance to
		// fill.
		Allocatable allocatable=destObjet.checkType(Allocatable.class);
		if(allocatable!=null && !allocatable.isAlloue()){
			allocatable.allocate();
		}
		Deserializable deserialisable=destObjet.checkType(Deserializable.class);
		if(deserialisable!=null){
			// A Deserializable target accepts only an array or object; a scalar raises keys[1].
			// Pushing before and popping after keeps the stack depth equal to the nesting level.
			if (value instanceof JSONArray || value instanceof JSONObject) {
				stack.addFirst(value);
                deserialisable.deserialize(this);
                stack.removeFirst();
			}else throw new SerialException(Messages.getMessage(keys[1]));
		}else{
				// For example, the number 3 arrives as "3" and an object as its JSON text.
				destObjet.setJSONValue(value.toString());
		}
	}
	/**
	 * Throws keys[2] when the stack is empty or the top is not an array.
	 */
	private JSONArray currentArray(){
		if(stack!=null && !stack.isEmpty()){
			Object value=stack.peek();
			if(value instanceof JSONArray)return (JSONArray) value;
		}
		throw new SerialException(Messages.getMessage(keys[2]));
	}
	/**
	 * Throws keys[0] when the stack is empty or the top is not an object.
	 */
	private JSONObject currentObject(){
		if(stack!=null && !stack.isEmpty()){
			Object value=stack.peek();
			if(value instanceof JSONObject)return (JSONObject) value;
		}
		throw new SerialException(Messages.getMessage(keys[0]));
	}

	/**
	 * XORs each character in place with a mask cycling every five positions (88, 9, 85, 39, 13)
	 * and interns the result.
	 */
	private static String decode(char[] chars){
		int length=chars.length;
		for(int i=0;length>i;i++){
			int mask=0;
			switch(i%5){
				case 0:
					mask=88;
					break;
				case 1:
					mask=9;
					break;
				case 2:
					mask=85;
					break;
				case 3:
					mask=39;
					break;
				default:
					mask=13;
					break;
			}
			chars[i]=(char) (mask^chars[i]);
		}
		return new String(chars).intern();
	}
	/**
	 * A lone character is XOR-ed with 13 here and with 88 in decode, a net 85.
	 */
	private static char[] toChars(String s){
		char[] chars=s.toCharArray();
		if(chars.length==1)chars[0]^=13;
		return chars;
	}
	@Override
	public final void deserialize(WDObjet source, Deserializable deserializable) {
		try{
			JSONTokener json=new JSONTokener(JsonConverter.toStringValue(source));
			stack.addFirst(json.nextValue());
			deserializable.deserialize(this);
		}catch(JSONException e){
			// Parser errors keep their text as the exception details.
			throw new SerialException(Messages.getMessage(keys[1]),e.getMessage());
		}
	}
}
