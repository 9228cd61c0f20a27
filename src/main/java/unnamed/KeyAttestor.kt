/*
 * Holds the keystore attestor it is given and declares nothing else.
 */
package unnamed

class KeyAttestor(private val keyManager: KeystoreAttestor)
