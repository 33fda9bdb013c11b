/*
 * Abstract label tied to an Operation, with its own fill, border and text colours that subclasses
 * read when painting. The default colours are a white fill, a white border and black text.
 */
package jmct;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

@SuppressWarnings("serial")
public abstract class Etiquette extends ComposantMct implements Serializable {

	Operation operation;
	private Color clCadre, clFond, clString;

	public Etiquette(int x, int y, int width, int height, Operation op) {
		// The y argument is ignored: the label's vertical position comes from op.getY(), so op
		// must not be null.
		super(x, op.getY(), width, height);
		this.operation = op;
		this.clCadre = Color.WHITE;
		this.clFond = Color.WHITE;
		this.clString = Color.BLACK;
	}

	public abstract void paint(Graphics g);

	public Color getClCadre() {
		return clCadre;
	}

	public Color getClFond() {
		return clFond;
	}

	public Color getClString() {
		return clString;
	}

	public Operation getOperation() {
		return operation;
	}

	public void setClCadre(Color clCadre) {
		this.clCadre = clCadre;
	}

	public void setClFond(Color clFond) {
		this.clFond = clFond;
	}

	public void setClString(Color clString) {
		this.clString = clString;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}
}
