/*
 * Holds a document's name and its creator, plus a growing list of save records, each carrying who
 * saved, the kind of change and the time.
 */
package jmct;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Proprietes d'un document MOT : nom, createur et historique des enregistrements.
 */
@SuppressWarnings("serial")
public class ProprietesMCT implements Serializable {

	private String nom, developpeur;
	/**
	 * New records are appended in call order, so the oldest comes first.
	 */
	private ArrayList<DeveloppeurModif> historique = new ArrayList<DeveloppeurModif>();
	private Date derniereDate; // null tant que le document n'a pas ete enregistre

	public ProprietesMCT(String nom, String developpeur) {
		this.nom = nom;
		this.developpeur = developpeur;
	}

	/**
	 * One Date feeds both derniereDate and the record's text, which is kept to the minute in
	 * day/month/year order.
	 */
	public void addNwModification(String developpeur, String typeModif) {
		derniereDate = new Date();
		historique.add(new DeveloppeurModif(developpeur, typeModif,
				new SimpleDateFormat("dd/MM/yyyy HH:mm").format(derniereDate)));
	}

	public void addNwModification(String developpeur) {
		addNwModification(developpeur, "Modification");
	}

	public ArrayList<DeveloppeurModif> getHistorique() {
		return historique;
	}

	public Date getDerniereDate() {
		return derniereDate;
	}
}
