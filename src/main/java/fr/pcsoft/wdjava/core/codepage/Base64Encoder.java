package fr.pcsoft.wdjava.core.codepage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Classe servant à effectuer des encodages en base 64
 *
 */
final class Base64Encoder {

  /**
   * Immuable.<br>
   * Permet d'accélérer les opérations.<br>
   *
   * Les 26 premières lettres de l'alphabet en majuscules (soit le code ASCII 65 à 90) commencent la définition de l'alphabet,
   * puis les 26 premières lettres en minuscules (soit le code ASCII 97 à 122), les chiffres (soit le code ASCII 48 à 57) puis les
   * lettres '+' et '/' (soit le code ASCII 43 et 47)
   */
  private static byte[] ALPHABET ;


  static {
    ALPHABET = new byte[64];
    int l = 0;
    {
      int ASCII = 65;
      while(ASCII <= 90) {
        char c = (char) ASCII;
        ALPHABET[l++] = (byte) c;
        ASCII++;
      }
      ASCII = 97;
      while(ASCII <= 122) {
        char c = (char) ASCII;
        ALPHABET[l++] = (byte) c;
        ASCII++;
      }
      ASCII = 48;
      while(ASCII <= 57) {
        char c = (char) ASCII;
        ALPHABET[l++] = (byte) c;
        ASCII++;
      }
      ALPHABET[l++] = (byte) 43;
      ALPHABET[l++] = (byte) 47;
    }
  }

  /**
   * Retourne le premier sextet des 3 octets définis dans les index index, index + 1 et index + 2 du tableau de byte octets.
   *
   * @param octets tableau de 3 bytes
   * @param index position du premier des 3 octets
   * @return int le premier sextet
   */
  private static final int firstSextet(byte[] octets, int index) {
    return (octets[index] & 0xFC) >> 2;
  }

  /**
   * Retourne le deuxieme sextet des 3 octets définis dans les index index, index + 1 et index + 2 du tableau de byte octets.
   *
   * @param octets tableau de 3 bytes
   * @param index position du premier des 3 octets
   * @return int le deuxieme sextet
   */
  private static final int secondSextet(byte[] octets, int index) {
    return ((octets[index] & 0x03) << 4) | ((octets[index + 1] & 0xF0) >>> 4);
  }

  /**
   * Retourne le troisieme sextet des 3 octets définis dans les index index, index + 1 et index + 2 du tableau de byte octets.
   *
   * @param octets tableau de 3 bytes
   * @param index position du premier des 3 octets
   * @return int le troisieme sextet
   */
  private static final int thirdSextet(byte[] octets, int index) {
    return ((octets[index + 1] & 0x0F) << 2) | ((octets[index + 2] & 0xC0) >>> 6);
  }

  /**
   * Retourne le quatrieme sextet des 3 octets définis dans les index index, index + 1 et index + 2 du tableau de byte octets.
   *
   * @param octets tableau de 3 bytes
   * @param index position du premier des 3 octets
   * @return int le quatrieme sextet
   */
  private static final int fourthSextet(byte[] octets, int index) {
    return octets[index + 2] & 0x3F;
  }


  /**
   * Encode les données reçues dans le tableau de bytes octets en base 64 et retourne le résultat
   *
   * @param octets les données
   * @return byte[] les données encodées
   */
  public static byte[] encode(byte[] octets) {

    // Le tableau dans lequel on toutes les données encodées est constitué au fur et o mesure
    ByteArrayInputStream instream = new ByteArrayInputStream(octets);
    ByteArrayOutputStream outstream = new ByteArrayOutputStream();

    try {
      // Buffer qui servira dans la boucle à lire 1024 octets. Il est préférable de lire plusieurs octets en meme temps que de faire
      // des lectures byte par byte à chaque tour de boucle.
      byte[] buf = new byte[1024];
      int offset = 0 ;

      while(true){
        // on lit jusqu'à 1024 octets et on stocke le nombre d'octets lus dans length
        int length = instream.read(buf, offset, 1024 - offset);

        if (length > 0) {
          // On a lu assez d'octets pour traiter par groupe de 3
          if(length >= 3) {

            offset += length;

            int last = 0;

            // On traite les octets par 3
            for(; last + 3<=offset; last += 3) {

              int field0 = firstSextet(buf, last);
              int field1 = secondSextet(buf, last);
              int field2 = thirdSextet(buf, last);
              int field3 = fourthSextet(buf, last);

              // les 4 octets correspondants aux quatres sextets sont écrit dans outstream
              outstream.write(ALPHABET[field0]);
              outstream.write(ALPHABET[field1]);
              outstream.write(ALPHABET[field2]);
              outstream.write(ALPHABET[field3]);
            }

            // On décale tous les octets restants au début du buffer et on supprime les octets déjà traités
            for(int j=0; j<3; j++){
              buf[j] = (j < offset - last) ? buf[last+j] : 0;
            }
            offset = offset - last;
          } else {
            offset += length;
          }
        } else if( length <=0){
          break;
        }
      }

      switch(offset) {

      // Il reste 1 ou 2 octets. Appliquer le remplissage '='.
      case 1:
        outstream.write(ALPHABET[firstSextet(buf,0)]);
        outstream.write(ALPHABET[secondSextet(buf,0)]);
        outstream.write('=');
        outstream.write('=');

        break;
      case 2:
        outstream.write(ALPHABET[firstSextet(buf,0)]);
        outstream.write(ALPHABET[secondSextet(buf,0)]);
        outstream.write(ALPHABET[thirdSextet(buf,0)]);
        outstream.write('=');

        break;
      // Il reste 3 octets. Ils peuvent être traités directement.
      case 3:
        outstream.write(ALPHABET[firstSextet(buf,0)]);
        outstream.write(ALPHABET[secondSextet(buf,0)]);
        outstream.write(ALPHABET[thirdSextet(buf,0)]);
        outstream.write(ALPHABET[fourthSextet(buf,0)]);

        break;
      default:
        break;
      }


    } finally{
      // On ferme les streams
      try {
        instream.close();
      } catch (IOException ignore){
      }
      try {
        outstream.close();
      } catch (IOException ignore) {
      }
    }

    return outstream.toByteArray();
  }

}
