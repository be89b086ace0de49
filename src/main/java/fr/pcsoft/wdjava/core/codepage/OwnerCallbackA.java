package fr.pcsoft.wdjava.core.codepage;

/* Callback qui délègue son exécution à son propriétaire */
final class OwnerCallbackA implements Runnable {
  final CallbackTarget owner; 
  OwnerCallbackA(CallbackTarget runtimeButton) {
    owner = runtimeButton; }
  
  @Override
  public final void run() {
    owner.onCallback(); }

}
