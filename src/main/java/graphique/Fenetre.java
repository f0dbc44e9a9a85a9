/*
 * Builds the main window from six panels placed as tabs, with a contrast button below them that
 * flips the shared palette in Donnees and asks each panel to recolor itself. The window keeps a
 * reference to every panel so that the toggle can reach them all. It also hands out the import
 * panel through getPanImportExport, so Importer can drive its progress bar via Main.fenetre.
 */
package graphique;

import graphique.modifications.PanAjoutMots;
import graphique.modifications.PanAjoutOptimise;
import graphique.modifications.PanM;
import graphique.modifications.PanModification;
import graphique.options.PanImportExport;
import graphique.options.PanOptions;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

import main.donnees.Donnees;

/**
 * Fenêtre principale : un onglet par panneau, et le bouton qui change de contraste.
 */
public class Fenetre extends JFrame {

    public Fenetre() {
        initComponents();
    }

    private void initComponents() {

        onglets = new JTabbedPane();
        // Only the command panel receives the window. As FenetreTest checks, the command contraste
        // typed there switches the palette back just as the button does.
        panM = new PanM(this);
        panAjoutMots = new PanAjoutMots();
        panAjoutOptimise = new PanAjoutOptimise();
        panModification = new PanModification();
        panOptions = new PanOptions();
        panImportExport = new PanImportExport();
        boutonContraste = new JButton();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Vocabulaire");

        // The tests walk the tabs by index, so they rely on this order.
        onglets.addTab("Commandes", panM);
        onglets.addTab("Ajout de mots", panAjoutMots);
        onglets.addTab("Ajout optimisé", panAjoutOptimise);
        onglets.addTab("Modification", panModification);
        onglets.addTab("Options", panOptions);
        onglets.addTab("Import/Export", panImportExport);
        getContentPane().add(onglets, BorderLayout.CENTER);

        boutonContraste.setText("Contraste");
        boutonContraste.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                actionBoutonContraste();
            }
        });
        getContentPane().add(boutonContraste, BorderLayout.SOUTH);

        // pack sizes the window to its tabs before the null reference centers it on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Passe de la palette normale à la palette contrastée, ou l'inverse, et recolore chaque
     * panneau.
     */
    public void actionBoutonContraste() {
        // The palette is compared by reference and flipped before any panel is recolored, so the
        // new value is already in place for every panel.
        Donnees.contraste = Donnees.contraste == Donnees.NORMAL ? Donnees.FORT : Donnees.NORMAL;
        panM.activerContraste();
        panAjoutMots.activerContraste();
        panAjoutOptimise.activerContraste();
        panModification.activerContraste();
        panOptions.activerContraste();
        panImportExport.activerContraste();
    }

    /**
     * Importer reaches the progress bar through this getter on Main.fenetre.
     */
    public PanImportExport getPanImportExport() {
        return panImportExport;
    }

    private JButton boutonContraste;
    private JTabbedPane onglets;
    private PanAjoutMots panAjoutMots;
    private PanAjoutOptimise panAjoutOptimise;
    private PanImportExport panImportExport;
    private PanM panM;
    private PanModification panModification;
    private PanOptions panOptions;
}
