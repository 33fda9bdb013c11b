/*
 * Constructing the thread starts it; run builds the activity URL from three values of frm.getLic()
 * and passes it to InfoSite.dump.
 */
package mythread;

import Outils.InfoSite;

import ihm.Jmct;

public class ThreadSite extends Thread{
    private Jmct frm;

    public ThreadSite(Jmct frm){
        this.frm=frm;
        this.start();
    }

    @Override
    public void run(){
           String ukha=frm.getLic().getDateUkhaddim();
                 String ifuk=frm.getLic().getDateIfouk();
                 String thas=frm.getLic().getAchehal_wussan();
                
                 String s=ActivityDay.getURLActivity(frm, ukha,ifuk, thas);
                 s=InfoSite.dump(s);
    }
}
