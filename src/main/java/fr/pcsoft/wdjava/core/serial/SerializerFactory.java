/*
 * Chooses a Deserializer for a numeric source type: the JSON reader, the XML reader, or a
 * SerialException. Each call builds a new reader, so the per-parse state the readers keep (JSON
 * stack, XML object maps) is never shared between calls.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.serial.json.JsonReaderImpl;
import fr.pcsoft.wdjava.core.serial.xml.XmlReaderImpl;

public final class SerializerFactory {
	/**
	 * Message key set once by the static initializer and used only when the rejected source type
	 * is requested.
	 */
	private static final String messageKey;

	public final static Deserializer create(int sourceType) {
		Deserializer reader=null;
		// 256 is rejected, 1024 reads JSON, any other value reads XML
		switch (sourceType) {
		case 256:
			throw new SerialException(Messages.getMessage(messageKey));
		case 1024:
			reader=new JsonReaderImpl();
			break;
		default:
			reader=new XmlReaderImpl();
			break;
		}
		return reader;
	}
	static {
		
		// Builds messageKey by XOR-ing each character with a mask cycling every five positions
		// (97, 10, 21, 32, 33). A lone character is first XOR-ed with 33, so its net mask is 64
		// (97 ^ 33).
		char[] chars="".toCharArray();
		if(chars.length==1)chars[0]^=33;
		int length=chars.length;
		for(int i=0;length>i;i++){
			int mask=0;
			switch(i%5){
				case 0:
					mask=97;
					break;
				case 1:
					mask=10;
					break;
				case 2:
					mask=21;
					break;
				case 3:
					mask=32;
					break;
				default:
					mask=33;
					break;
			}
			chars[i]=(char) (mask^chars[i]);
		}
		messageKey=new String(chars).intern();
	}

}
