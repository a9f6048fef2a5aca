/* Stand-in for the native libiconv that ZBarScannerView loads when its class loads: the decoder that used it is
 * the Java stand-in beside this file, so this library holds nothing. The build compiles it for the JVM's machine. */
