/*
 * Animation task that moves a gauge's displayed value from valeurPrecedente toward the gauge's
 * current progress value, redrawing the gauge view when it starts and at each progress step.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.mainthread.MainThread;
import fr.pcsoft.wdjava.ui.animation.AnimationTask;

final class JaugeAnimator extends AnimationTask {
   final WDJauge jauge;

   int valeurPrecedente;

   int valeurAffichee;

   JaugeAnimator(WDJauge link) {
      super();
      valeurPrecedente   = 0;
      valeurAffichee   = 0;
      jauge = link;
   }

   private final void rafraichir() {
      // invalidate is called on the main thread, and postInvalidate from any other thread.
      if (MainThread.isMainThread()) {
         jauge.vueJauge.invalidate();
      }
      else {
         jauge.vueJauge.postInvalidate();
      }
   }

   @Override
   protected final void onStart() {
      super.onStart();
      rafraichir();
   }

   @Override
   protected final boolean onProgress(float value) {
      // Linear blend of the two values: previous 20, target 80 and progress 0.5 give round(40 +
      // 10) = 50.
      valeurAffichee = Math.round(jauge.getProgressValue() * value + (1 - value)
            * valeurPrecedente);
      rafraichir();
      return true;
   }
}
