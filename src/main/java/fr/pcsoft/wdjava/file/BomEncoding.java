package fr.pcsoft.wdjava.file;

public final class BomEncoding extends ByteSignature
{
	/**
	 * Longueur maximale de l'ensemble des encodages
	 */
	private static int maxLength = 0;

	/**
	 * UTF-8
	 */
	public static final BomEncoding UTF8 = new BomEncoding(new byte[]{}, decode(encode("")));

	/**
	 * UTF-32, big-endian
	 */
	public static final BomEncoding UTF32_BE = new BomEncoding(new byte[]{}, decode(encode("")));

	/**
	 * UTF-16, big-endian (Byte order mark: "FE FF")
	 */
	public static final BomEncoding UTF16_BE = new BomEncoding(new byte[]{(byte) 0xFE, (byte) 0xFF}, decode(encode("")));

	/**
	 * UTF-32, little-endian
	 */
	public static final BomEncoding UTF32_LE = new BomEncoding(new byte[]{}, decode(encode("")));

	/**
	 * UTF-16, little-endian
	 */
	public static final BomEncoding UTF16_LE = new BomEncoding(new byte[]{}, decode(encode("")));

	/**
	 * Nom de l'encodage
	 */
	public final String name;

	/**
	 * Constructeur privé
	 *
	 * @param p_bytes       Contenu BOM
	 * @param p_description Nom de l'encodage
	 */
	private BomEncoding(byte[] p_bytes, String p_description)
	{
		super(p_bytes);

		maxLength = Math.max(maxLength, p_bytes.length);

		name = p_description;
	}

	/**
	 * Décode la description
	 *
	 * @param n Caractères encodés
	 * @return Description décodée
	 */
	private static String decode(char[] n)
	{
		for(int index = 0, length = n.length; length > index; ++index)
		{
			n[index] = (char) (n[index] ^ (int) "pUs\u001dp".charAt(index % 5));
		}

		return (new String(n)).intern();
	}

	/**
	 * Convertit la description en tableau de caractères à décoder
	 *
	 * @param n Description encodée
	 * @return Tableau de caractères
	 */
	private static char[] encode(String n)
	{
		char[] chars = n.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 112;
		}

		return chars;
	}

	/**
	 * Permet de retourner la taille maximal de l'ensemble des signatures possibles
	 *
	 * @return Taille en octets
	 */
	public static final int getMaxLength()
	{
		return maxLength;
	}

	@Override
	public final String toString()
	{
		return name;
	}
}
