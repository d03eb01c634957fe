// Stand-in for the NYX printer SDK (device code, not served by any registry).
package net.nyx.printerservice.print;

/**
 * How a text is printed; the stand-in prints every text the same way.
 */
public class PrintTextFormat {
}
