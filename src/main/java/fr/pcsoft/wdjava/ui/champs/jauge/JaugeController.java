/*
 * Contract for a gauge component whose current value and bounds can be set.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.UiComponent;

public interface JaugeController extends UiComponent {
    void setProgressValue(int value);

    void setMaxProgress(int maxProgress);

    void setMinProgress(int minProgress);
}
