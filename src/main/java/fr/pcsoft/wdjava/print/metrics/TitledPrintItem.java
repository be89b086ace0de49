package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.print.PrintItem;

public final class TitledPrintItem extends PrintItem {

	public TitledPrintItem(String title, String date) {
		super(title, date);
	}
}
