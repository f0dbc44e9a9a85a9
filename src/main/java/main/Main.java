/*
 * Startup runs in a fixed order: the options, then the base, then the window on the Swing event
 * thread.
 */
package main;

import base.BaseDeDonnees;

import graphique.Fenetre;

import java.awt.EventQueue;

import main.donnees.Options;

/**
 * Démarrage : charge les options, ouvre la base et montre la fenêtre.
 */
public class Main {

    /**
     * La fenêtre ouverte, dont l'Importer fait avancer la barre de progression.
     */
    public static Fenetre fenetre;

    public static void main(String[] args) {
        // Options come first because opening the base already runs queries, and preparer checks
        // the options to decide whether to echo each one.
        Options.charger();
        BaseDeDonnees.ouvrir(BaseDeDonnees.FICHIER);
        EventQueue.invokeLater(() -> {
            // fenetre stays null until this runs on the event thread.
            fenetre = new Fenetre();
            fenetre.setVisible(true);
        });
    }
}
