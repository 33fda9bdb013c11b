/*
 * Builds request URLs carrying two usage dates, system properties, the developer setting and the
 * value of Parametre.getMac(), and computes whole-day differences between dates; every member is a
 * static helper with no shared state.
 */
package mythread;

import Outils.Parametre;
import Outils.Setting;

import ihm.Jmct;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityDay {



/**
 * Division truncates toward zero, so d1 36 hours after d2 gives 1 and d1 36 hours before d2 gives
 * -1; the day length of 86,400,000 fits in an int, so the product does not overflow.
 */
public static int   nombreDeJour(Date d1,Date d2){
        long MILLISECONDS_PER_DAY = 1000*60*60*24 ;
        long delta = d1.getTime() - d2.getTime() ;
        return (int)(delta/MILLISECONDS_PER_DAY) ;
}


/**
 * Both date strings are parsed with the Date(String) constructor, which throws
 * IllegalArgumentException on text it cannot read, and are written as yyyy/MM/dd; p is the day of
 * month of the first date, so the 7th formats to "07" and parses to 7.
 */
public static String getURLActivity(Jmct principale,String dateUkhaddim, String dateIfouk,String achehalWussan){
    
    String s="";
 SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
 SimpleDateFormat fjour = new SimpleDateFormat("dd");
 Date dDerUse=new Date(dateUkhaddim) ;
 Date dValiditeF=new Date(dateIfouk) ;
 int numJDUse=java.lang.Integer.parseInt(fjour.format(dDerUse));
       
 String os=System.getProperty("os.name");
 String langue=System.getProperty("user.language");
 String version="0.2.1";
 String devel=Setting.developpeur;
        

    os=Parametre.remplaceChar(os);
    langue=Parametre.remplaceChar(langue);
    version=Parametre.remplaceChar(version);
    devel=Parametre.remplaceChar(devel);
    String m=Parametre.getMac();
            
 // os, langue, version and devel go through Parametre.remplaceChar first; achehalWussan and the
 // getMac value are appended as they are.
 s="http://www.editeur-logiciel.example/activityDaySoft.php?k="+achehalWussan+"&p="+(numJDUse)+"&dev="+devel+"&d="+sdf.format(dDerUse)+"&d2="+sdf.format(dValiditeF)+"&v="+version+"&os="+os+"&l="+langue+"&m="+m+"&s=JMOT";

    return s;
    
}

/**
 * Takes the same parameters and encodes them the same way as getURLActivity; only the script path
 * of the URL differs.
 */
public static String getURLDontion(Jmct principale,String dateUkhaddim, String dateIfouk,String achehalWussan){
    
    String s="";
 SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
 SimpleDateFormat fjour = new SimpleDateFormat("dd");
 Date dDerUse=new Date(dateUkhaddim) ;
 Date dValiditeF=new Date(dateIfouk) ;
 int numJDUse=java.lang.Integer.parseInt(fjour.format(dDerUse));
       
 String os=System.getProperty("os.name");
 String langue=System.getProperty("user.language");
 String version="0.2.1";
 String devel=Setting.developpeur;
        

    os=Parametre.remplaceChar(os);
    langue=Parametre.remplaceChar(langue);
    version=Parametre.remplaceChar(version);
    devel=Parametre.remplaceChar(devel);
    String m=Parametre.getMac();
            
 s="http://www.editeur-logiciel.example/tentedon.php?k="+achehalWussan+"&p="+(numJDUse)+"&dev="+devel+"&d="+sdf.format(dDerUse)+"&d2="+sdf.format(dValiditeF)+"&v="+version+"&os="+os+"&l="+langue+"&m="+m+"&s=JMOT";

    return s;
    
}






}
