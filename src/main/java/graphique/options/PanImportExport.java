/*
 * Runs database export or import on a new background thread for each click, reporting progress on
 * a bar and status text on labels. Export writes links and then words, moving the bar to 50 and
 * then to 100. Import disables its button and starts a second thread that refreshes an
 * elapsed-time label every 40 ms. It then calls Importer.importer, and in every case afterwards
 * stops the timer and re-enables the button. setValueBar and setLabQueryText expose the bar and
 * the status label as public setters.
 */
package graphique.options;

import base.io.Exporter;
import base.io.Importer;

import java.awt.Color;
import java.awt.Font;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;

import main.donnees.Donnees;

public class PanImportExport extends javax.swing.JPanel {

    /**
     * Components are built before colours are applied, because activerContraste calls methods on
     * each widget.
     */
    public PanImportExport() {
        initComponents();
        activerContraste();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jProgressBar1 = new JProgressBar();
        importer = new JButton();
        exporter = new JButton();
        jLabel1 = new JLabel();
        labTime = new JLabel();
        labQuery = new JLabel();

        setPreferredSize(new java.awt.Dimension(600, 450));

        importer.setText("Importer");
        importer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importerActionPerformed(evt);
            }
        });

        exporter.setText("Exporter");
        exporter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exporterActionPerformed(evt);
            }
        });

        jLabel1.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabel1.setForeground(new Color(0, 102, 0));
        jLabel1.setText("Import/Export de la base de données ");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(labQuery, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(labTime, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(42, 42, 42)
                        .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, 521, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 42, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(importer, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(exporter, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE)
                .addGap(82, 82, 82))
            .addGroup(layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 448, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(39, 39, 39)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                .addGap(66, 66, 66)
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                .addGap(60, 60, 60)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(importer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(exporter, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 82, Short.MAX_VALUE)
                .addComponent(labTime, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(labQuery, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
        );
    }                    
    
    /**
     * A new thread is created on every click and the export button stays enabled; t keeps only the
     * most recent thread.
     */
    private void exporterActionPerformed(java.awt.event.ActionEvent evt) {                                         
        t = new Thread(new TraitementExporter());
        t.start();                       
    }                                        

    private void importerActionPerformed(java.awt.event.ActionEvent evt) {                                         
        t = new Thread(new TraitementImporter());
        t.start();        
    }   
    
    private JButton exporter;
    private JButton importer;
    private JLabel jLabel1;
    private JProgressBar jProgressBar1;
    private JLabel labQuery;
    private JLabel labTime;

    /**
     * Overwritten by each import or export click, so it refers to the latest background thread
     * only.
     */
    public Thread t;
    
    public void setValueBar(int i){
        jProgressBar1.setValue(i);
    }
    
    public void setLabQueryText(String string){
        labQuery.setText(string);
    }
    
    class TraitementExporter implements Runnable{

        @Override
        public void run() {
            PanImportExport.this.jProgressBar1.setStringPainted(true);
            // The global request counter is reset before each export, so it counts requests for
            // this run only.
            Donnees.nombreTotalRequetes = 0;
            try {
                // Links are exported before words. If either step throws, the exception is logged
                // at SEVERE level, the bar stays at its last value and the completion text is not
                // shown.
                Exporter.exporterLiaison();
                PanImportExport.this.jProgressBar1.setValue(50);
                Exporter.exporterMot();
                PanImportExport.this.jProgressBar1.setValue(100);
                PanImportExport.this.setLabQueryText("Exportation terminée !");
            } catch (UnsupportedEncodingException | FileNotFoundException | SQLException ex) {
                Logger.getLogger(PanImportExport.class.getName()).log(Level.SEVERE, null, ex);
            }         
        }
        
    }
    
    /**
     * Shows elapsed time since the thread started, refreshed about every 40 ms. The loop has no
     * exit of its own, so it runs until the thread is stopped from outside.
     */
    class TraitementTime implements Runnable{

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            while(true){
                try {
                    Thread.sleep(40);
                } catch (InterruptedException ex) {
                }
                afficherTime(System.currentTimeMillis()-startTime);
            }
            
        }
        
        /**
         * Splits the milliseconds into minutes, seconds and hundredths, without zero padding.
         * Example: 75234 ms gives sec 75, remainder 234, min 1, sec 15, shown as "1.15s23". 5234
         * ms gives "5s23".
         */
        private void afficherTime(long l){
            long sec =l/1000;
            l%=1000;
            long min = sec/60;
            sec%=60;
            if(min==0){
                PanImportExport.this.labTime.setText(sec+"s"+l/10);
            }else{
                PanImportExport.this.labTime.setText(min+"."+sec+"s"+l/10);
            }
        }

    }
    
    class TraitementImporter implements Runnable{

        @Override
        public void run() {
            // Disabled for the whole run so a second import cannot start while this one is in
            // progress. It is re-enabled once importer() returns or fails.
            PanImportExport.this.importer.setEnabled(false);
            Thread t2 = new Thread(new TraitementTime());
            t2.start();
            PanImportExport.this.jProgressBar1.setStringPainted(true);
            // The import counter is reset before each run so that progress starts from zero.
            Importer.compteur = 0;
            try {
                // With no catch clause, a failure leaves run after the finally block, ending this
                // thread, and the completion text is skipped.
                Importer.importer();
                PanImportExport.this.setLabQueryText("Importation terminée !");
            } finally {
                // Ends the timer thread, which ignores interrupts, even when importer() fails.
                t2.stop();
                PanImportExport.this.importer.setEnabled(true);
            }

        }
        
    }

    /**
     * Title, status labels and buttons each take their own colour key, and every label also gets
     * the "fond" background.
     */
    public void activerContraste(){
        setBackground(Donnees.contraste.couleurs.get("fond"));
        
        jLabel1.setForeground(Donnees.contraste.couleurs.get("labelTitre"));
        jLabel1.setBackground(Donnees.contraste.couleurs.get("fond"));
        
        labQuery.setForeground(Donnees.contraste.couleurs.get("label"));
        labQuery.setBackground(Donnees.contraste.couleurs.get("fond"));
        labTime.setForeground(Donnees.contraste.couleurs.get("label"));
        labTime.setBackground(Donnees.contraste.couleurs.get("fond"));
        
        exporter.setForeground(Donnees.contraste.couleurs.get("bouton"));
        exporter.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
        importer.setForeground(Donnees.contraste.couleurs.get("bouton"));
        importer.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
    }
}
