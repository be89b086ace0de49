/*
 * Empty base class of NetworkFunctions. It declares no members.
 */
package fr.pcsoft.wdjava.a;

public class NetworkFunctionsBase {

  
 
}
