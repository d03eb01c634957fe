// Stand-in for the Sunmi inner printer library (device code, not served by any registry).
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {
}
