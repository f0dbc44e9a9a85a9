/*
 * Swing panel that adds one word to the database: the user picks a language, types or pastes a
 * name, a phonetic form and a gender, then presses Ajouter to build a Word and call insert(false).
 * The combo box listener keeps the public type field in step with the chosen language, and
 * ajouterActionPerformed reads that field together with the three text fields. The Coller buttons
 * copy clipboard text through ModifPressPap, and vider empties all three fields. The constructor
 * must build the components before activerContraste runs, because that method calls methods on the
 * components it recolours from Donnees.contraste.
 */
package graphique.modifications;

import base.ModifPressPap;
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
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import main.donnees.Donnees;

/**
 * Apart from the components, the only state is type, which starts as "fr" to match the first combo
 * entry, Français, so a word can be added without touching the combo box.
 */
public class PanAjoutMots extends JPanel {
    /**
     * Creates new form PanAjoutMots
     */
    public PanAjoutMots() {
        // initComponents must run first: activerContraste calls methods on the labels, fields and
        // buttons that it creates, and those are still null until then.
        initComponents();
        activerContraste();
    }

    /**
     * Creates every widget and wires each button and the combo box to its handler method. It then
     * places them with a GroupLayout in a panel whose preferred size is 600 by 450.
     */
    private void initComponents() {

        jLabel5 = new JLabel();
        jComboBox1 = new JComboBox<>();
        confirmChoix = new JLabel();
        jLabel1 = new JLabel();
        saisieNom = new JTextField();
        jLabel2 = new JLabel();
        saisiePhonetique = new JTextField();
        jLabel3 = new JLabel();
        saisieGenre = new JTextField();
        ajouter = new JButton();
        collerNom = new JButton();
        collerGenre = new JButton();
        collerPhonetique = new JButton();
        jButton1 = new JButton();

        setPreferredSize(new Dimension(600, 450));

        // The fixed green set here is overwritten by the palette's labelTitre colour once the
        // constructor calls activerContraste; the bold 18-point font stays.
        jLabel5.setFont(new Font("Dialog", Font.BOLD, 18)); // NOI18N
        jLabel5.setForeground(new Color(0, 102, 0));
        jLabel5.setText("Ajout de mots : ");

        // Entry order matters: jComboBox1ActionPerformed maps positions 0 to 3 to language codes,
        // so reordering or adding entries means updating that switch to match.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "Français", "Allemand", "Anglais", "Chinois" }));
        jComboBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        jLabel1.setText("Nom");

        jLabel2.setText("Phonétique");

        jLabel3.setText("Genre");

        ajouter.setText("Ajouter");
        ajouter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ajouterActionPerformed(evt);
            }
        });

        collerNom.setText("Coller");
        collerNom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                collerNomActionPerformed(evt);
            }
        });

        collerGenre.setText("Coller");
        collerGenre.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                collerGenreActionPerformed(evt);
            }
        });

        collerPhonetique.setText("Coller");
        collerPhonetique.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                collerPhonetiqueActionPerformed(evt);
            }
        });

        jButton1.setText("vider");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, each of the three input rows lines up a 193-pixel label, a 220-pixel field
        // and its Coller button. The groups list Genre first, but the vertical group below decides
        // the order on screen.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(70, 70, 70)
                        .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(confirmChoix, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(212, 212, 212)
                                .addComponent(ajouter, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(50, 50, 50)
                                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE)
                                .addGap(73, 73, 73)
                                .addComponent(jButton1)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(40, 40, 40)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(saisieGenre, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(collerGenre))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(saisiePhonetique, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(collerPhonetique))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(saisieNom, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(collerNom)))
                .addContainerGap(56, Short.MAX_VALUE))
        );
        // From top to bottom: the title and vider share a baseline, then come the language choice
        // with its confirmation label, then the Nom, Phonétique and Genre rows at 30 pixels high,
        // then Ajouter. The label in each row stretches to the height of its field.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(33, 33, 33)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1))
                .addGap(48, 48, 48)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jComboBox1)
                    .addComponent(confirmChoix, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(saisieNom, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(collerNom, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 31, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(saisiePhonetique, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(collerPhonetique, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(saisieGenre, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(collerGenre, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addComponent(ajouter)
                .addContainerGap(123, Short.MAX_VALUE))
        );
    }

    /**
     * Turns the selected position into the code stored in type and echoes it in confirmChoix:
     * choosing Anglais, index 2, sets type to "en" and shows "en:OK". A position outside 0 to 3,
     * such as -1 when nothing is selected, leaves type unchanged and shows its current code again.
     */
    private void jComboBox1ActionPerformed(ActionEvent evt) {
        switch (jComboBox1.getSelectedIndex()) {
            case 0: type = "fr"; break;
            case 1: type = "de"; break;
            case 2: type = "en"; break;
            case 3: type = "ch"; break;
        }
        confirmChoix.setText(type + ":OK");
    }

    /**
     * Each paste handler, this one and the two below for the phonetic and gender fields, creates a
     * new ModifPressPap and replaces the field's whole text with what getClipboardContents
     * returns, rather than inserting it at the caret.
     */
    private void collerNomActionPerformed(ActionEvent evt) {
        ModifPressPap mpp = new ModifPressPap();
        saisieNom.setText(mpp.getClipboardContents());
    }

    private void collerPhonetiqueActionPerformed(ActionEvent evt) {          
        ModifPressPap mpp = new ModifPressPap();
        saisiePhonetique.setText(mpp.getClipboardContents());
    }

    private void collerGenreActionPerformed(ActionEvent evt) {
        ModifPressPap mpp = new ModifPressPap();
        saisieGenre.setText(mpp.getClipboardContents());
    }

    /**
     * The check compares against the empty string only, so a field holding just spaces passes and
     * is sent as it is. The fields keep their text after an insert, so the same entry stays on
     * screen until vider is pressed.
     */
    private void ajouterActionPerformed(ActionEvent evt) {         
        // Controle entree de données et envoi à la BDD
        if (!saisieNom.getText().equals("") && !saisieGenre.getText().equals("") && !saisiePhonetique.getText().equals("")) {
            Word mot = new Word(type,saisieNom.getText(),saisiePhonetique.getText(),saisieGenre.getText());
            // The boolean returned by insert(false) alone picks between the success and error
            // dialogs. Each dialog is shown with a null parent component.
            if (mot.insert(false)) {
                JOptionPane.showMessageDialog(null, "Mot ajouté avec succès.", "Succès", JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null, "Erreur lors de l'insertion.", "Information", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(null, "Erreur: champs vides.", "Information", JOptionPane.ERROR_MESSAGE);
        }
        
    }

    /**
     * Handler for the vider button: clears the three inputs but leaves type and the combo
     * selection as they are.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        saisieGenre.setText("");
        saisieNom.setText("");
        saisiePhonetique.setText("");
    }
    // Type de modification, fr de ch....
    public String type = "fr";

    private JButton ajouter;
    private JButton collerGenre;
    private JButton collerNom;
    private JButton collerPhonetique;
    private JLabel confirmChoix;
    private JButton jButton1;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JTextField saisieGenre;
    private JTextField saisieNom;
    private JTextField saisiePhonetique;
    
    /**
     * Reads each colour by key from Donnees.contraste.couleurs: fond for backgrounds, labelTitre
     * and label for label text, textField and textFieldFond for the inputs, and bouton and
     * boutonFond for the buttons. The combo box is not recoloured. Being public, it can be called
     * again to apply another palette, and final keeps a subclass from overriding a method that the
     * constructor calls.
     */
    public final void activerContraste() {
        this.setBackground(Donnees.contraste.couleurs.get("fond"));
            
        jLabel5.setForeground(Donnees.contraste.couleurs.get("labelTitre"));
        jLabel5.setBackground(Donnees.contraste.couleurs.get("fond"));
        
        jLabel1.setBackground(Donnees.contraste.couleurs.get("fond"));
        jLabel1.setForeground(Donnees.contraste.couleurs.get("label"));
        
        jLabel2.setBackground(Donnees.contraste.couleurs.get("fond"));
        jLabel2.setForeground(Donnees.contraste.couleurs.get("label"));
        
        jLabel3.setBackground(Donnees.contraste.couleurs.get("fond"));
        jLabel3.setForeground(Donnees.contraste.couleurs.get("label"));

        confirmChoix.setBackground(Donnees.contraste.couleurs.get("fond"));
        confirmChoix.setForeground(Donnees.contraste.couleurs.get("label"));

        saisieNom.setForeground(Donnees.contraste.couleurs.get("textField"));
        saisieNom.setBackground(Donnees.contraste.couleurs.get("textFieldFond"));
       
        saisieGenre.setForeground(Donnees.contraste.couleurs.get("textField"));
        saisieGenre.setBackground(Donnees.contraste.couleurs.get("textFieldFond"));
        
        saisiePhonetique.setForeground(Donnees.contraste.couleurs.get("textField"));
        saisiePhonetique.setBackground(Donnees.contraste.couleurs.get("textFieldFond"));
       
        jButton1.setForeground(Donnees.contraste.couleurs.get("bouton"));
        jButton1.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
        
        collerPhonetique.setForeground(Donnees.contraste.couleurs.get("bouton"));
        collerPhonetique.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
        
        collerNom.setForeground(Donnees.contraste.couleurs.get("bouton"));
        collerNom.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
       
        collerGenre.setForeground(Donnees.contraste.couleurs.get("bouton"));
        collerGenre.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
        
        ajouter.setForeground(Donnees.contraste.couleurs.get("bouton"));
        ajouter.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
    }
}
