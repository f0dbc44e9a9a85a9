package exception;

/**
 * Levée quand un champ de saisie obligatoire est vide.
 */
public class ChampSaisieVideException extends Exception {
}
