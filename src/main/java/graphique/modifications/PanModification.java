/*
 * Loads either every word or every link into an editable table, writes the edited rows back, and
 * searches the table for an exact name. Each load handler replaces the table model and sets
 * motCharge, liaisonCharge and nombreLignes. The save handler reads motCharge to choose which
 * record type to rebuild from the rows, and nombreLignes to know how many rows to read. It passes
 * the rebuilt array to that type's updateDifference and shows the returned list. Search reads
 * whatever model is on screen, so its meaning depends on the last load.
 */
package graphique.modifications;

import base.activerecord.Link;
import base.activerecord.Word;

import exception.ChampSaisieVideException;

import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import main.donnees.Donnees;

public class PanModification extends javax.swing.JPanel {

    /**
     * Row count of the last loaded list, set by both loaders. Saving reads exactly nombreLignes
     * rows, so it must match the rows of the model currently in the table.
     */
    public int nombreLignes;
    
    /**
     * Components must exist before activerContraste runs, because it calls methods on the table
     * and buttons; swapping these two calls would throw NullPointerException.
     */
    public PanModification() {
        initComponents();
        activerContraste();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        chercher = new JTextField();
        jButton4 = new JButton();

        setPreferredSize(new java.awt.Dimension(600, 450));

        // The placeholder model has 40 empty rows and a single column. Until a loader runs, the
        // search reads column index 2, which does not exist here, so it ends in the
        // ArrayIndexOutOfBoundsException branch of actionChercher. With nothing loaded, motCharge
        // is false and nombreLignes is 0, so saving takes the link branch with an empty array.
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null},
            {null}
            },
            new String [] {
                "En attente ..."                
            }
        ));
        jScrollPane1.setViewportView(jTable1);

        jButton1.setText("Charger les mots");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Charger les liaisons");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setText("Sauvegarder");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        chercher.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chercherActionPerformed(evt);
            }
        });

        jButton4.setText("Chercher");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(43, 43, 43)
                        .addComponent(jButton1)
                        .addGap(54, 54, 54)
                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(73, 73, 73)
                        .addComponent(jButton3, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(130, 130, 130)
                .addComponent(chercher, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButton4)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2)
                    .addComponent(jButton3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 334, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(chercher, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton4))
                .addGap(26, 26, 26))
        );
    }                    

    /**
     * The flags are set first so that a later save knows the table holds words. Each word becomes
     * a five-cell row in the order Id, Type, Intitulé, Phonétique, Genre. The save handler reads
     * cells by these same positions, so the column order here and in the word branch of the save
     * must change together. Example: 3 words give a 3×5 array and nombreLignes = 3.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        liaisonCharge = false;
        motCharge = true;
        // Every element is cast to Word in the loop, so an element of any other type throws
        // ClassCastException before the table changes.
        Object[] donnees = Word.tousLesMots();
        int taille = donnees.length;
        nombreLignes=taille;
        Object[][] obj = new Object[taille][5];
        for(int i = 0; i < taille; i++){
            Word m = (Word) donnees[i];
            obj[i][0] = m.getId();
            obj[i][1] = m.getType();
            obj[i][2] = m.getNom();
            obj[i][3] = m.getPhonetique();
            obj[i][4] =m.getGenre();
            
        }
        // DefaultTableModel reports every cell as editable by default, so edits typed by the user
        // land in this model and are read back by the save handler.
        jTable1.setModel(new DefaultTableModel(
            obj,
            new String [] {
                "Id", "Type", "Intitulé", "Phonétique", "Genre"
            }
        ));
    }                                        

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         

        // A cell still being edited keeps its text in the editor until it is stopped.
        if(jTable1.isEditing()){
            jTable1.getCellEditor().stopCellEditing();
        }
        // Words are rebuilt only when motCharge is true; any other state is saved as links.
        if(motCharge){
            Word[] tabNouveau = new Word[nombreLignes];
            for(int i=0;i<nombreLignes;i++){
                // Each of the nombreLignes rows must have non-null cells and an id whose text
                // parses as an integer. Otherwise toString or the Integer constructor throws, and
                // nothing is sent to updateDifference.
                int id= new Integer(jTable1.getValueAt(i, 0).toString());
                String type = jTable1.getValueAt(i, 1).toString();
                String nom = jTable1.getValueAt(i, 2).toString();
                String phonetique = jTable1.getValueAt(i, 3).toString();
                String genre = jTable1.getValueAt(i, 4).toString();
                tabNouveau[i] = new Word(id, type, nom, phonetique, genre);
            }
            // The whole edited array is passed at once, and the strings returned describe what was
            // updated. The null check below allows the result to be null.
            ArrayList<String> listeRes = Word.updateDifference(tabNouveau);
            String message = "Tous a été mis à jour.";
            // Outside database mode the fixed text is shown. In database mode a header is built
            // instead, and each returned entry is appended on its own tab-indented line. Example:
            // ["a", "b"] gives header + "\ta\n\tb\n". The reduce starts from the header and
            // concatenates the entries in list order.
            if(Donnees.isModeBdd()){
                message = "Liste des mots mis à jour : \n";
                message += "----------------------------------\n";
                if(listeRes != null){
                    message = listeRes.stream().map((s) -> "\t" + s + "\n").reduce(message, String::concat);
                }
            }

            JOptionPane.showMessageDialog(null, message, "Succès", JOptionPane.INFORMATION_MESSAGE);
        }else{
            // Link rows have four cells, Id, Type, Mot 1, Mot 2, matching the order written by the
            // link loader; the same parsing rules as for words apply.
            Link[] tabNouveau = new Link[nombreLignes];
            for(int i=0;i<nombreLignes;i++){
                int id= new Integer(jTable1.getValueAt(i, 0).toString());
                String type = jTable1.getValueAt(i, 1).toString();
                String mot1 = jTable1.getValueAt(i, 2).toString();
                String mot2 = jTable1.getValueAt(i, 3).toString();
                tabNouveau[i] = new Link(id, type, mot1, mot2);
            }
            ArrayList<String> listeRes = Link.updateDifference(tabNouveau);
            String message = "Tous a été mis à jour.";
            if(Donnees.isModeBdd()){
                message = "Liste des liaisons mis à jour : \n";
                message += "--------------------------------------\n";
                if(listeRes != null){
                    message = listeRes.stream().map((s) -> "\t" + s + "\n").reduce(message, String::concat);
                }
            }

            JOptionPane.showMessageDialog(null, message, "Succès", JOptionPane.INFORMATION_MESSAGE);
        }
        
        
    }                                        

    /**
     * This mirrors the word loader with four columns per link and leaves motCharge false, so a
     * later save takes the link branch.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         

        liaisonCharge = true;
        motCharge = false;
        Object[] donnees = Link.toutesLesLiaisons();
        int taille = donnees.length;
        nombreLignes=taille;
        Object[][] obj = new Object[taille][4];
        for(int i = 0; i < taille; i++){
            Link m = (Link) donnees[i];
            obj[i][0] = m.getId();
            obj[i][1] = m.getType();
            obj[i][2] = m.getMot1();
            obj[i][3] = m.getMot2();
        }
        jTable1.setModel(new DefaultTableModel(
            obj,
            new String [] {
                "Id", "Type", "Mot 1", "Mot 2"
            }
        ));
    }                                        

    /**
     * Pressing Enter in the search field and clicking Chercher both run the same search with the
     * same empty-field message.
     */
    private void chercherActionPerformed(java.awt.event.ActionEvent evt) {                                         
        try {
            actionChercher();
        } catch (ChampSaisieVideException ex) {
            JOptionPane.showMessageDialog(null, "Erreur, champ de saisie vide.", "Erreur", JOptionPane.ERROR_MESSAGE);
        }
    }                                        

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        try {
            actionChercher();
        } catch (ChampSaisieVideException ex) {
            JOptionPane.showMessageDialog(null, "Erreur, champ de saisie vide.", "Erreur", JOptionPane.ERROR_MESSAGE);
        }
    }                                        

    /**
     * After any load exactly one of these two flags is true, and before any load both are false.
     * Saving branches on motCharge alone.
     */
    boolean motCharge = false;
    
    boolean liaisonCharge = false;
    
    private JTextField chercher;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JScrollPane jScrollPane1;
    private JTable jTable1;

    
    /**
     * Declared final because the constructor calls it, so no subclass can override it and run
     * before the subclass is set up. Only the panel, the table and the three top buttons are
     * recoloured, using the keys "fond", "table", "boutonFond" and "bouton".
     */
    public final void activerContraste(){
        setBackground(Donnees.contraste.couleurs.get("fond"));
        
        jTable1.setBackground(Donnees.contraste.couleurs.get("fond"));
        jTable1.setForeground(Donnees.contraste.couleurs.get("table"));
        
        jButton1.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
        jButton1.setForeground(Donnees.contraste.couleurs.get("bouton"));
        jButton2.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
        jButton2.setForeground(Donnees.contraste.couleurs.get("bouton"));
        jButton3.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
        jButton3.setForeground(Donnees.contraste.couleurs.get("bouton"));
    }
    
    /**
     * The text must not be exactly empty; whitespace alone passes the check. Matching is exact and
     * case-sensitive against column index 2, which is Intitulé for words and Mot 1 for links.
     * Every matching row adds its own block. Example: rows named "chat" with ids 4 and 9 give
     * "Trouvé !\nID=4\nTrouvé !\nID=9\n".
     */
    public void actionChercher() throws ChampSaisieVideException{
        if(chercher.getText().equals("")){
            throw new ChampSaisieVideException();
        }
        // The row count comes from the model while cells are read through the table's view
        // indices. These line up as long as no sorter or filter is installed.
        int tailleTable = jTable1.getModel().getRowCount();
        boolean trouve = false;
        String message = "";
        try{
            for(int i=0;i<tailleTable;i++){
                String nom = jTable1.getValueAt(i, 2).toString();
                if(nom.equals(chercher.getText())){
                    message+="Trouvé !\nID="+jTable1.getValueAt(i, 0).toString()+"\n";
                    trouve=true;
                }
            }
            if(trouve){
                JOptionPane.showMessageDialog(null, message, "OK", JOptionPane.INFORMATION_MESSAGE);
            }else{
                JOptionPane.showMessageDialog(null, "Erreur, non trouvé.", "Erreur", JOptionPane.ERROR_MESSAGE);
            }
        }catch(ArrayIndexOutOfBoundsException ex){
            JOptionPane.showMessageDialog(null, "Erreur, table non initialisé.", "Erreur", JOptionPane.ERROR_MESSAGE);   
        }
    }
}
