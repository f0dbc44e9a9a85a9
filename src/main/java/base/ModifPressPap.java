/*
 * Reads the system clipboard as plain text and turns a clipboard with no text into an empty string
 * instead of an exception.
 */
package base;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Accès au presse-papiers du système.
 */
public class ModifPressPap {

    /**
     * Rend le texte du presse-papiers, ou "" quand il ne contient pas de texte.
     */
    public String getClipboardContents() {
        try {
            return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        } catch (UnsupportedFlavorException | IOException ex) {
            // A clipboard that offers no text flavor ends up here.
            return "";
        }
    }
}
