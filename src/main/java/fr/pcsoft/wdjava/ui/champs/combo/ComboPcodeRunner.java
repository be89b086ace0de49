/*
 * Runnable that, each time it runs, calls appelPCode(15) on the combo it was built with.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

final class ComboPcodeRunner implements Runnable {

   final WDCombo combo;

   ComboPcodeRunner(WDCombo link) {
      combo = link;
   }

   @Override
   public final void run() {
      combo.appelPCode(15);
   }
}
