/*
 * Edits three settings: verbose mode, voices on or off, and the folder that holds the voices. The
 * checkboxes are filled from Donnees once, at construction. Sauvegarder writes both checkbox
 * values as "oui" or "non" through Options.addValue. The folder is written to Options as soon as
 * it is chosen, without waiting for Sauvegarder.
 */
package graphique.options;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import main.donnees.Donnees;
import main.donnees.Options;

public class PanOptions extends javax.swing.JPanel {

    /**
     * Order matters: widgets must exist before they are filled from Donnees and before they are
     * coloured, since both steps call methods on them.
     */
    public PanOptions() {
        initComponents();
        initialiserDonneesPanel();
        activerContraste();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        checkVerbeux = new JCheckBox();
        jLabel3 = new JLabel();
        checkVoice = new JCheckBox();
        boutonSauve = new JButton();
        jLabel4 = new JLabel();
        choixDossier = new JButton();

        setPreferredSize(new java.awt.Dimension(600, 450));

        jLabel1.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabel1.setText("Options sur le logiciel : ");

        jLabel2.setText("Activer le mode verbeux : ");

        jLabel3.setText("Activer les voix : ");

        boutonSauve.setText("Sauvegarder");
        boutonSauve.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                boutonSauveActionPerformed(evt);
            }
        });

        jLabel4.setText("Choisir le dossier qui contient les voix : ");

        choixDossier.setText("Choisir");
        choixDossier.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                choixDossierActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(boutonSauve, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 310, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(94, 94, 94)
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(choixDossier))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(94, 94, 94)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(checkVoice)
                                .addComponent(checkVerbeux, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(201, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addGap(77, 77, 77)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkVerbeux))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(checkVoice)
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(choixDossier))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 167, Short.MAX_VALUE)
                .addComponent(boutonSauve)
                .addGap(52, 52, 52))
        );
    }                    

    /**
     * Saves only the two checkbox settings; the folder choice is stored separately when it is
     * made.
     */
    private void boutonSauveActionPerformed(java.awt.event.ActionEvent evt) {                                            
        sauvegarderDonnees();
    }                                           

    /**
     * Directory-only mode means the approved selection is a folder. The chooser is passed as its
     * own parent, and "Choisir" is the text of the approve button. Only APPROVE_OPTION writes the
     * "dossier" value; cancelling or closing the dialog leaves the stored value unchanged.
     */
    private void choixDossierActionPerformed(java.awt.event.ActionEvent evt) {                                             
        
        JFileChooser jfc = new JFileChooser();
        
        jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        
        int resultatEnregistrer = jfc.showDialog(jfc,"Choisir");
        
        if (resultatEnregistrer == JFileChooser.APPROVE_OPTION){
            
            // The stored value is the path text of the selected File, as toString returns it.
            Options.addValue("dossier", jfc.getSelectedFile().toString());
            
        }
        
    }                                            
    
    private JButton boutonSauve;
    private JCheckBox checkVerbeux;
    private JCheckBox checkVoice;
    private JButton choixDossier;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;

    /**
     * Declared final because the constructor calls it. The title takes "labelTitre" and the other
     * three labels take "label", all on the "fond" background. The checkboxes are not recoloured.
     */
    public final void activerContraste(){
        setBackground(Donnees.contraste.couleurs.get("fond"));
        jLabel1.setBackground(Donnees.contraste.couleurs.get("fond"));
        jLabel1.setForeground(Donnees.contraste.couleurs.get("labelTitre"));
        jLabel2.setBackground(Donnees.contraste.couleurs.get("fond"));
        jLabel2.setForeground(Donnees.contraste.couleurs.get("label"));
        jLabel3.setBackground(Donnees.contraste.couleurs.get("fond"));
        jLabel3.setForeground(Donnees.contraste.couleurs.get("label"));
        jLabel4.setBackground(Donnees.contraste.couleurs.get("fond"));
        jLabel4.setForeground(Donnees.contraste.couleurs.get("label"));
        boutonSauve.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
        boutonSauve.setForeground(Donnees.contraste.couleurs.get("bouton"));
        choixDossier.setBackground(Donnees.contraste.couleurs.get("boutonFond"));
        choixDossier.setForeground(Donnees.contraste.couleurs.get("bouton"));
    }
    
    /**
     * Reads the current flags once, so the checkboxes show the values in effect when the panel was
     * built, not later changes.
     */
    private void initialiserDonneesPanel(){
        checkVerbeux.setSelected(Donnees.isModeVerbeux());
        checkVoice.setSelected(Donnees.isVoice());
    }
    
    /**
     * Both keys are written on every save, even when unchanged, always as the literal strings
     * "oui" or "non". The "dossier" key is not touched here.
     */
    private void sauvegarderDonnees(){
        String modeVerbeux = checkVerbeux.isSelected() ? "oui" : "non";
        Options.addValue("modeverbeux", modeVerbeux);
        String voice = checkVoice.isSelected() ? "oui" : "non";
        Options.addValue("voice",voice);
    }
}
