/*
 * Swing panel that records a translation pair: the user chooses two languages and types the name,
 * phonetic form and gender for each in a six-row table, and Valider l'ajout inserts two Words and
 * a Link joining them. Both combo boxes are filled from ListLanguages.listLanguages, and a combo
 * position is turned back into a language abbreviation by indexing that same list, so the two must
 * stay in the same order. Selecting a language stores its abbreviation in language1 or language2
 * and relabels that language's three table rows.
 */
package graphique.modifications;

import base.activerecord.Link;
import base.activerecord.Word;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

import main.donnees.Donnees;
import main.donnees.ListLanguages;

public class PanAjoutOptimise extends JPanel {

    public PanAjoutOptimise() {
        
        // initLanguages must follow initComponents because it sets models on the combo boxes
        // created there. The two listener calls below need both the filled models and the table
        // rows.
        initComponents();
        this.initLanguages();
        // Takes the languages first shown, as a choice in each combo box would.
        choixLangue1ActionPerformed(null);
        choixLangue2ActionPerformed(null);
    }
                        
    private void initComponents() {

        LabTitre = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        choixLangue1 = new JComboBox<>();
        confirmLangues = new JLabel();
        boutonValider = new JButton();
        choixLangue2 = new JComboBox<>();

        setPreferredSize(new Dimension(600, 450));

        LabTitre.setFont(new Font("Dialog", Font.BOLD, 18)); // NOI18N
        LabTitre.setForeground(new Color(0, 102, 0));
        LabTitre.setText("Ajout de données : ");

        // Six rows: rows 0-2 hold name, phonetic and gender for the first language, and rows 3-5
        // the same for the second. Column 0 holds labels and column 1 the values read by
        // boutonValiderActionPerformed. Labels start as null and values as empty text.
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {
                {null, ""},
                {null, ""},
                {null, ""},
                {null, ""},
                {null, ""},
                {null, ""}
            },
            new String [] {
                "Caractéristiques", "Valeur"
            }
        ) {
            Class[] types = new Class [] {
                String.class, String.class
            };

            // Reports String for both columns, so the table edits and renders every cell as text.
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);
        // Column 1 holds the values; fixing it keeps the user from resizing it by dragging.
        if (jTable1.getColumnModel().getColumnCount() > 0) {
            jTable1.getColumnModel().getColumn(1).setResizable(false);
        }

        choixLangue1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                choixLangue1ActionPerformed(evt);
            }
        });
        
        boutonValider.setText("Valider l'ajout");
        boutonValider.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                boutonValiderActionPerformed(evt);
            }
        });

        // This fixed list is shown only until the constructor's initLanguages call replaces it
        // with the names from ListLanguages.listLanguages.
        choixLangue2.setModel(new DefaultComboBoxModel<>(new String[] { "Français", "Anglais", "Allemand", "Chinois" }));
        choixLangue2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                choixLangue2ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 39, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 524, GroupLayout.PREFERRED_SIZE)
                .addGap(37, 37, 37))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(233, 233, 233)
                        .addComponent(boutonValider, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(110, 110, 110)
                        .addComponent(choixLangue1, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(choixLangue2, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(confirmLangues, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(LabTitre, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(LabTitre, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(confirmLangues, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(choixLangue2)
                        .addComponent(choixLangue1)))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(boutonValider)
                .addContainerGap(182, Short.MAX_VALUE))
        );
    }

    /**
     * Row order is fixed: rows 0 to 2 and rows 3 to 5 feed the name, phonetic and gender arguments
     * of the two Word constructors. toString is applied to each cell, so an untouched cell goes in
     * as the empty string it started with.
     */
    private void boutonValiderActionPerformed(ActionEvent evt) {
        // A cell still being edited keeps its text in the editor until it is stopped.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        System.out.println("Language 1 : " + language1 + " ; Language 2 : " + language2);
        
        Word word1 = new Word(
                language1, 
                jTable1.getModel().getValueAt(0, 1).toString(), 
                jTable1.getModel().getValueAt(1, 1).toString(), 
                jTable1.getModel().getValueAt(2, 1).toString()
        );
        word1.insert(false);
        Word word2 = new Word(
                language2, 
                jTable1.getModel().getValueAt(3, 1).toString(), 
                jTable1.getModel().getValueAt(4, 1).toString(), 
                jTable1.getModel().getValueAt(5, 1).toString()
        );
        word2.insert(false);
        
        // The link kind joins the two abbreviations in combo order, so a first language "fr" and a
        // second "ch" give "frch", the same form PanM builds directly. Swapping the two combo
        // choices swaps both the kind and the two names, which are read back from the Words with
        // getNom.
        Link link = new Link(
                language1+language2,
                word1.getNom(),
                word2.getNom()
        );
        link.insert(false);
        JOptionPane.showMessageDialog(null, "Insert with success !", "Insert data", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Shared by the constructor, which passes null for evt, and by the combo listener. It stores
     * the abbreviation for the selected position and rewrites column 0 of rows 0 to 2: a shown
     * name N gives the labels "Mot N", "Phonétique N" and "Genre N".
     */
    private void choixLangue1ActionPerformed(ActionEvent evt) {
        language1 = getLanguageWithIndice(choixLangue1.getSelectedIndex());
        jTable1.setValueAt("Mot " + choixLangue1.getSelectedItem(), 0, 0);
        jTable1.setValueAt("Phonétique " + choixLangue1.getSelectedItem(), 1, 0);
        jTable1.setValueAt("Genre " + choixLangue1.getSelectedItem(), 2, 0);
    }

    /**
     * Same steps for the second language, writing its labels into rows 3 to 5.
     */
    private void choixLangue2ActionPerformed(ActionEvent evt) {
        language2 = getLanguageWithIndice(choixLangue2.getSelectedIndex());
        jTable1.setValueAt("Mot " + choixLangue2.getSelectedItem(), 3, 0);
        jTable1.setValueAt("Phonétique " + choixLangue2.getSelectedItem(), 4, 0);
        jTable1.setValueAt("Genre " + choixLangue2.getSelectedItem(), 5, 0);
    }
    
    /**
     * The index must be a valid position in ListLanguages.listLanguages. The result is correct
     * only because initLanguages built the combo models from that list in the same order.
     */
    public String getLanguageWithIndice(int indice) {
        return ListLanguages.listLanguages.get(indice).getAbbr();
    }
    
    /**
     * Abbreviations of the two chosen languages; the constructor's listener calls replace these
     * empty starting values before the panel is shown.
     */
    private String language1="", language2="";
    
    private JLabel LabTitre;
    private JButton boutonValider;
    private JComboBox choixLangue1;
    private JComboBox choixLangue2;
    private JLabel confirmLangues;
    private JScrollPane jScrollPane1;
    private JTable jTable1;

    /**
     * Collects each language's display name, in list order, and builds a separate model for each
     * combo box, so each box keeps its own selection.
     */
    private void initLanguages() {
        String[] array = new String[ListLanguages.listLanguages.size()];
        
        for (int i=0; i<array.length; i++) {
            array[i] = ListLanguages.listLanguages.get(i).getName();
        }
        
        this.choixLangue1.setModel(new DefaultComboBoxModel<>(array));   
        this.choixLangue2.setModel(new DefaultComboBoxModel<>(array)); 
    }

    /**
     * Applique la palette en cours, lue par clé dans Donnees.contraste.
     */
    public void activerContraste() {
        setBackground(Donnees.contraste.couleurs.get("fond"));
        LabTitre.setForeground(Donnees.contraste.couleurs.get("labelTitre"));
        confirmLangues.setForeground(Donnees.contraste.couleurs.get("label"));
        jTable1.setBackground(Donnees.contraste.couleurs.get("fond"));
        jTable1.setForeground(Donnees.contraste.couleurs.get("table"));
        boutonValider.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
        boutonValider.setForeground(Donnees.contraste.couleurs.get("bouton"));
    }
}
