package fr.pcsoft.wdjava.ui.filter;

import java.util.Arrays;

public final class InputMask
{
	private final char					maskChars[]	= new char[] { '#', 'U' };
	private final char					escapeChar	= 39;
	String								mask;
	public String						text;
	int									cursor;
	
	public InputMask()
	{
		mask = "";
		text = "";
		cursor = 0;
	}

	public final void applyInput (int start, int fillLength, String input)
	{
		int escapeCount = 0;
		int maskLength = mask.length();
		StringBuffer stringBuffer = new StringBuffer( text);
		
		int inputIndex = 0;
		for (int maskIndex = 0; maskIndex < maskLength; ++maskIndex)
		{
			char colonne = mask.charAt(maskIndex);
			if (Arrays.binarySearch(maskChars, colonne) < 0)
			{
				if (colonne == '\'')
				{
					++escapeCount;
					++maskIndex;
                    continue;
				}
				if (maskIndex < start || inputIndex >= input.length())
					continue;
				char c = input.charAt(inputIndex);
				boolean match = true;
				if ( !Character.isDigit(c))
				{
					// 'A', 'M', 'P' ne sont consommés qu'au-delà du premier 'U' du masque
					switch (c)
					{
						case 'A':
						case 'M':
						case 'P':
							if (mask.indexOf(85) < maskIndex)
							{
								match = true;
							} else
							{
								match = false;
							}
							break;
					}
					
					if ( !match)
					{
						continue;
					}
					++inputIndex;
				}
			} else
			{
				if (maskIndex < start)
					continue;
				if (inputIndex < input.length())
				{
					char saisi = input.charAt(inputIndex);
					char c = '\u0000';
					switch (colonne)
					{
						case '#':
							c = Character.isDigit(saisi) ? saisi
									: (char) 4;
							break;
						case 'U':
							c = Character.isLetter(saisi)
									? Character.toUpperCase(saisi)
									: (char) 4;
							break;
						default:
							c = '\u0004';
							break;
					}
					
					// caractère refusé par le masque : saisie abandonnée
					if (c == '\u0004')
					{
						return;
					}
					stringBuffer.setCharAt(
							maskIndex - escapeCount, c);
					++inputIndex;
					continue;
				}
				if (inputIndex >= fillLength)
					break;
				stringBuffer.setCharAt(maskIndex - escapeCount, '_');
				++inputIndex;
			}
		}
		cursor = Math.min(maskLength, input.length() + start);
		text = stringBuffer.toString();
	}

	public final void setMask(String masque)
	{
		mask = masque;
		int masqueLength = masque.length();
		StringBuffer stringBuffer = new StringBuffer(masque.length());
		
		for (int i = 0; i < masqueLength; ++i)
		{
			char c = masque.charAt(i);
			if (Arrays.binarySearch(this.maskChars, c) < 0)
			{
				
				if (c == '\'')
				{
					if (++i < masqueLength)
					{
						stringBuffer.append(masque.charAt(i));
					}
				}
				else
				{
					stringBuffer.append( c);
				}
				
			}
			else
			{
				stringBuffer.append('_');
			}
		}
		this.text = stringBuffer.toString();
	}
	
	public final void refill (String input)
	{
		this.applyInput(0, this.text.length(), input);
	}
}
