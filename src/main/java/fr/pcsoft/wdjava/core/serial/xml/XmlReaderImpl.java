/*
 * Deserializes an XML document in two passes. The first pass checks the root name and registers
 * the target with the position of the first element child. It then walks the later siblings,
 * building each element whose name loads as a WDInstance subclass with its default constructor and
 * registering it with its position. The second pass visits objects in insertion order, moves the
 * reader to each saved position and lets the object deserialize itself, while read turns reference
 * nodes back into registered objects.
 */
package fr.pcsoft.wdjava.core.serial.xml;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.ClassHelper;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.serial.Deserializable;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.xml.XmlException;
import fr.pcsoft.wdjava.xml.XmlHelper;
import fr.pcsoft.wdjava.xml.classic.XmlDocumentReader;
import fr.pcsoft.wdjava.xml.classic.XmlNodeReader;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Node;

public final class XmlReaderImpl implements XmlReader {
	/**
	 * Keys built at class load: keys[0] is the error for every failure, keys[1] the child that
	 * read selects, keys[2] the required root name, keys[4] the id prefix and keys[5] the
	 * class-name prefix.
	 */
	private final static String [] keys={decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};
	/**
	 * Objects by id, in insertion order, so the target deserializes before the instances built
	 * after it.
	 */
	public LinkedHashMap objects=new LinkedHashMap();
	/**
	 * Reader position of each id, restored before that object deserializes itself.
	 */
	public HashMap positions=new HashMap();
	/**
	 * Reader for the current deserialize call, returned by getReader; null before deserialize
	 * runs.
	 */
	private XmlDocumentReader reader=null;
	private DocumentBuilder documentBuilder=null;
	/**
	 * The builder is fetched once and reused by each deserialize on this reader.
	 */
	public XmlReaderImpl(){
		documentBuilder  = XmlHelper.getDocumentBuilder();
	}

	@Override
	public WDObjet getObject(String id) {
		return (WDObjet) objects.get(id);
	}
	/**
	 * Reads the keys[1] child of the current node. For a reference, the value is an id looked up
	 * in objects, and an unknown id raises keys[0]; otherwise the raw value is returned. The saved
	 * position is restored, so the caller continues where it was.
	 */
	public final Object read(XmlNodeReader xml){
		int position=xml.getPosition();
		String id;
		
		xml.selectChild(keys[1]);
		
		Object result=null;

		// a reference holds the id of an object already read
		if(xml.isReference((Node) null)){
			id=xml.getValue();
			result=objects.get(id);
			if(result==null){
				throw new SerialException(Messages.getMessage(keys[0]));
			}
		}else{
			result=xml.getValue();
		}

		xml.selectParent();
		
		xml.setPosition(position);
		return result;
	}

	@Override
	public final XmlNodeReader getReader() {
		return reader;
	}

	@Override
	public final void deserialize(WDObjet source, Deserializable dest) {
		boolean valid=false;
		try{
			reader = new XmlDocumentReader(keys[3],XmlHelper.parseDocument(documentBuilder, source, null));

			reader.moveToRoot();

			if(reader.getName().equals(keys[2])){
				// Node type 1 is a DOM element; the loop skips text or comment children up to the
				// first element, failing if none exists.
				if(reader.getNodeType()==1 && reader.moveToFirstChild()){
					valid=true;
					// go to the first element node
					while(reader.getNodeType()!=1){
						if(!reader.moveToNext())throw new SerialException(Messages.getMessage(keys[0]));
					}
				}
			}

			if(!valid)throw new SerialException(Messages.getMessage(keys[0]));

			String name=reader.getName();
			int position=reader.getPosition();
			int index=0;
			
			String id="";
			
			// A WDInstance target takes id keys[4] and numbering starts at 1; any other target
			// takes "" and numbering starts at 0. With a WDInstance target, the first built
			// instance is keys[4] followed by 1.
			if(((WDObjet)dest).checkType(WDInstance.class)!=null){
				id=keys[4]+"";
				index++;
			}
			objects.put(id, dest);
			positions.put(id, new Integer(position));
			
			// The first pass scans the siblings after the first element, taking keys[5] plus each
			// element name as a class name.
			while(true){
				if(!reader.moveToNext())break;
				if(reader.getNodeType()==1){
					name=reader.getName();
					Class cls=null;
					try{
						cls=ClassHelper.loadClass(keys[5]+name);
					}catch(ClassNotFoundException e){
						// no class for this element: it is skipped
					}
					// Loadable classes that are not WDInstance are skipped, like unknown names.
					if(cls!=null && WDInstance.class.isAssignableFrom(cls)){
						Constructor constructor=null;
						try{
							constructor=ClassHelper.getDefaultConstructor(ClassHelper.resolveClass(cls));
						} catch (NoSuchMethodException e1) {
							throw new SerialException(Messages.getMessage(keys[0]));
						}
						
						try {
							// Constructor failures go to WDErreurManager.handleException and are
							// not registered.
							Object instance=constructor.newInstance(null);
							position=reader.getPosition();
							id=keys[4]+index;
							index++;
							objects.put(id, instance);
							positions.put(id, new Integer(position));
						} catch (Exception e1) {
							WDErreurManager.handleException(e1);
						}
					}
				}
			}
			
			// All objects are registered before any deserializes, so read can resolve a reference
			// to an element that appears later in the document.
			Iterator<Object> it=objects.keySet().iterator();
			String key;
			while(it.hasNext()){
				key=it.next().toString();
				Integer pos=(Integer) positions.get(key);
				if(pos!=null){
					reader.setPosition(pos.intValue());
					((Deserializable)objects.get(key)).deserialize(this);
				}
			}

		}catch(XmlException e){
			// XML errors are routed through valid to the same keys[0] failure below.
			valid=false;
		}
		
		if(!valid)throw new SerialException(Messages.getMessage(keys[0]));
		
	}

	/**
	 * XORs each character in place with a mask cycling every five positions (74, 124, 29, 32, 9)
	 * and interns the result.
	 */
	private static String decode(char[] chars){
		int length=chars.length;
		for(int i=0;length>i;i++){
			int mask=0;
			switch(i%5){
				case 0:
					mask=74;
					break;
				case 1:
					mask=124;
					break;
				case 2:
					mask=29;
					break;
				case 3:
					mask=32;
					break;
				default:
					mask=9;
					break;
			}
			chars[i]=(char) (mask^chars[i]);
		}
		return new String(chars).intern();
	}
	/**
	 * A lone character is XOR-ed with 9 here and with 74 in decode, a net 67.
	 */
	private static char[] toChars(String s){
		char[] chars=s.toCharArray();
		if(chars.length==1)chars[0]^=9;
		return chars;
	}

}
