package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.ui.dessin.paint.IndexedShader;

final class PaletteEntry implements IndexedShader {

	final PostScriptPainter painter;

	int index = 0;

	public PaletteEntry(PostScriptPainter painter, int index) {
		this.painter = painter;
		this.index = index;
	}

	@Override
	public int getIndex() {
		return this.index;
	}

	@Override
	public boolean isTransparent() {
		return false;
	}

	@Override
	public int getAlpha() {
		return 255;
	}

	@Override
	public void apply() {
		painter.setColor(this.index, true);
	}
}
