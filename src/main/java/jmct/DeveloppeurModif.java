/*
 * Holds one modification entry: developer, kind of change, date and comment, all stored as plain
 * strings that setters can replace. The three-argument constructor sets the comment to an empty
 * string. toString shows date, developer and kind separated by six spaces and leaves the comment
 * out.
 */
package jmct;

import java.io.Serializable;

@SuppressWarnings("serial")
public class DeveloppeurModif implements Serializable {

	/**
	 * The fields are package-private, so other classes in jmct can read them without the getters.
	 */
	String developpeur,typeModif,date,commentaire;
	public DeveloppeurModif(String developpeur, String typeModif,String date) {
		this.developpeur= developpeur;
		this.typeModif=typeModif;
		this.date=date;
		this.commentaire="";
	}
	public DeveloppeurModif(String developpeur, String typeModif,String date, String commentaire) {
		this.developpeur= developpeur;
		this.typeModif=typeModif;
		this.date=date;
		this.commentaire=commentaire;
	}
	public String getCommentaire() {
		return commentaire;
	}
	public String getDate() {
		return date;
	}
	public String getDeveloppeur() {
		return developpeur;
	}
	public String getTypeModif() {
		return typeModif;
	}
	public void setCommentaire(String commentaire) {
		this.commentaire = commentaire;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setDeveloppeur(String developpeur) {
		this.developpeur = developpeur;
	}
	public void setTypeModif(String typeModif) {
		this.typeModif = typeModif;
	}
	public String toString(){
		return date+"      "+developpeur+"      "+typeModif;
	}
}
