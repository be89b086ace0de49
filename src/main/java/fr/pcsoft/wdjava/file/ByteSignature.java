package fr.pcsoft.wdjava.file;

/**
 * Contenant simple de signature d'octets
 */
public class ByteSignature
{
	/**
	 * Signature
	 */
	public final byte[] signature;

	/**
	 * Constructeur avec sa signature
	 *
	 * @param p_signature Signature
	 */
	public ByteSignature(byte[] p_signature)
	{
		signature = p_signature;
	}

	/**
	 * Permet de valider si un buffer fourni en paramètre match cette signature (ou non)
	 *
	 * @param p_bytes Contenu à valider
	 * @return <code>true</code> si le buffer valide cette signature, <code>false</code> sinon
	 */
	public final boolean matches(byte[] p_bytes)
	{
		boolean ok = false;
		// une signature vide (texte masqué) ne valide rien
		if(p_bytes != null && signature.length > 0 && p_bytes.length >= signature.length)
		{
			ok = true;
			for(int i = 0, len = signature.length; i < len; i++)
			{
				if(signature[i] != p_bytes[i])
				{
					ok = false;
					break;
				}
			}
		}

		return ok;
	}

	/**
	 * Retourne une copie de la signature
	 *
	 * @return Copie
	 */
	public final byte[] getSignature()
	{
		byte[] copy = new byte[signature.length];
		System.arraycopy(signature, 0, copy, 0, signature.length);
		return copy;
	}
}
