/*
 * Loads and initialises each listed class, so any failure in building its string table during
 * static initialisation fails the test. The class names are relative to the fr.pcsoft.wdjava
 * package.
 */
package fr.pcsoft.wdjava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiddenStringTablesTest {

    /** Classes that build a string table from blank encoded text: each must load. */
    private static final String[] CLASSES = {
        "a.aa", "a.ae", "connection.AbstractConnection", "connection.SocketConnection", "core.cache.LruCache",
        "core.codepage.Base64Decoder", "core.codepage.FileOpenClickListener", "core.codepage.FloatList",
        "core.codepage.IntArrayList", "core.codepage.JsonConverter", "core.codepage.JsonValueReader",
        "core.codepage.LongList", "core.codepage.RandomChars", "core.codepage.StringDataInputStream",
        "crypto.AesCipher", "crypto.Crypt", "crypto.PbeCipher", "file.BomEncoding", "mainthread.MainThread",
        "node.ContainerNode", "node.MeasureNode", "print.metrics.PdfStream", "support.CollectionFunctions",
        "support.LiteralTable", "support.NumericFormatter", "support.ResourceKeys", "support.StringTable",
        "ui.filter.ReplaceFormatterB", "ui.filter.ReplaceFormatterC", "ui.filter.ReplaceFormatterD",
        "ui.filter.ReplaceFormatterE", "ui.filter.ReplaceFormatterF", "ui.filter.ReplaceLabelsFilter",
        "ui.filter.ReplaceMaskFive", "ui.filter.ReplaceMaskFour", "ui.filter.ReplaceMaskOne",
        "ui.filter.ReplaceMaskThree", "ui.filter.ReplaceMaskTwo", "ui.filter.ReplaceSymbolsFilter",
        "ui.filter.ReplaceTextFilter", "ui.filter.ReplaceWordsFilter", "ui.filter.ReverseReplaceMaskOne",
        "ui.filter.ReverseReplaceMaskThree", "ui.filter.ReverseReplaceMaskTwo", "xml.XmlWriter"
    };

    @Test
    public void tablesLoadBlank() throws Exception {
        for (String name : CLASSES) {
            // Passing true to Class.forName runs the static initialisers. The loop stops at the
            // first class that throws, so the classes after it go unchecked in that run.
            Class.forName("fr.pcsoft.wdjava." + name, true, getClass().getClassLoader());
        }
    }
}
