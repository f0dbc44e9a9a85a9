/*
 * Command-line style panel: when Enter fires the action of saisie, its text is split on
 * semicolons, and a log of the steps is written as HTML into the res label. A single word runs
 * stat, help or contraste, the last through the Fenetre passed to the constructor. A six-part
 * lfrch command inserts a French word, a Chinese word and an frch Link between them.
 */
package graphique.modifications;

import base.activerecord.Link;
import base.activerecord.Word;

import graphique.Fenetre;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import main.donnees.Donnees;

public class PanM extends JPanel {

    /**
     * Window reference, used only by the contraste command; it is still null while initComponents
     * runs and is read only when a command is processed.
     */
    Fenetre f;
    public PanM(Fenetre f) {
        
        initComponents();
        this.f = f;
        this.activerContraste();
    }
    private void initComponents() {

        saisie = new JTextField();
        res = new JLabel();

        setPreferredSize(new Dimension(600, 450));

        saisie.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saisieActionPerformed(evt);
            }
        });

        res.setVerticalAlignment(SwingConstants.TOP);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(res, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(saisie, GroupLayout.DEFAULT_SIZE, 576, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(38, 38, 38)
                .addComponent(saisie, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(res, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(148, Short.MAX_VALUE))
        );
    }

    /**
     * split drops trailing empty strings, so "lfrch;m;chat;sha;X;" yields 5 parts and returns at
     * default without inserting anything, while the six-part "lfrch;m;chat;sha;X;mao" goes on.
     * Each run restarts res with "<html>" and the part count.
     */
    private void saisieActionPerformed(ActionEvent evt) {
        String[] saisies = saisie.getText().split(";");
        res.setText("<html>Split de la requête ... taille " + saisies.length + "<br/>");
        
        // 1 (stat géné et aide)
        // 6 (liaison frch)
        
        // Traiter les requetes d'accompagnement
        switch(saisies.length) {
            // One-part commands run here; any other single word, including empty input, does
            // nothing.
            case 1: // Faire les stat génés, l'aide ou contraste
                switch (saisies[0]) {
                    case "stat": afficherStatistiques(); break;
                    case "contraste": f.actionBoutonContraste(); break;
                    case "help": afficherAide(); break;
                } break;
            // Six parts go on to the main-command switch below; every other count stops here.
            case 6: break;
            default: return;
        }
        
        // Traiter les requetes principales
        switch (saisies[0]) {
            // The five fields after the command are passed in order as gender, French name,
            // phonetic form, ideogram and pinyin.
            case "lfrch": this.ajoutLiaisonFrch(saisies[1],saisies[2],saisies[3],saisies[4],saisies[5]); break; 
        }
    }

    /**
     * Builds and inserts the French word, then the Chinese word with ideo as its name, pinyin as
     * its phonetic form and an empty gender, then a Link of kind "frch" that joins them by nom and
     * ideo. Each step appends its text to res, and the last append closes the <html> tag.
     */
    private void ajoutLiaisonFrch(String genre, String nom, String phonetique, String ideo, String pinyin) {
        
        res.setText(res.getText() + "Compris ! Ajout d'une liaison frch ... <br/>");
        
        // Construction des mots
        // Construction motfr
        res.setText(res.getText() + "Construction du mot français ... ");
        Word motfr = new Word("fr",nom,phonetique,genre);
        res.setText(res.getText() + "OK -> " + motfr.toString() + "<br/>");
        
        // Ajout en base du motfr
        res.setText(res.getText() + "Ajout du mot français à la base ... ");
        motfr.insert(false);
        res.setText(res.getText() + " OK.<br/>");
        
        // Construction motch
        res.setText(res.getText() + "Construction du mot chinois ... ");
        Word motch = new Word("ch",ideo,pinyin,"");
        res.setText(res.getText() + "OK -> " + motch.toString() + "<br/>");
        
        // Ajout en base du motch
        res.setText(res.getText() + "Ajout du mot chinois à la base ... ");
        motch.insert(false);
        res.setText(res.getText() + " OK.<br/>");
        
        // Construction liaison frch
        res.setText(res.getText() + "Construction de la liaison française-chinoise ... ");
        Link frch = new Link("frch",nom,ideo);
        res.setText(res.getText() + "OK -> " + frch.toString() + "<br/>");
        
        // Ajout en base de la liaison
        res.setText(res.getText() + "Ajout de la liaison à la base ... ");
        frch.insert(false);
        // Liaison ajoutée !
        res.setText(res.getText() + " OK.<br/></html>");
    }
    
    private JTextField saisie;
    private JLabel res;
    
    /**
     * Marked final because the constructor calls it. Colours come from Donnees.contraste, with
     * labelResultats used for the log text.
     */
    public final void activerContraste() {
        this.saisie.setBackground(Donnees.contraste.couleurs.get("textFieldFond"));
            
        this.saisie.setForeground(Donnees.contraste.couleurs.get("textField"));
            
        this.setBackground(Donnees.contraste.couleurs.get("fond"));
            
        this.res.setBackground(Donnees.contraste.couleurs.get("fond"));
           
        this.res.setForeground(Donnees.contraste.couleurs.get("labelResultats"));
    }

    /**
     * Both of these methods append to the log started in saisieActionPerformed; only this one
     * closes the html tag.
     */
    private void afficherStatistiques() {
        res.setText(res.getText() + "Pas encore implémenté les stats mais ça va venir !</html>");
    }

    private void afficherAide() {
        res.setText(res.getText() + "Débrouille-toi !");
    }
}
