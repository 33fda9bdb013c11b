/*
 * A comment that starts with the name "Post-it" and a pale yellow fill.
 */
package jmct;

import java.awt.Color;
import java.io.Serializable;

/**
 * Post-it : un commentaire sur fond jaune.
 */
@SuppressWarnings("serial")
public class PostIt extends Commentaire implements Serializable {

	public PostIt(int x, int y, int width, int height) {
		super(x, y, width, height);
		setNom("Post-it");
		setClFond(new Color(255, 255, 150));
	}
}
