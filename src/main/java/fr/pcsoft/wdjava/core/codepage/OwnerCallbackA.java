package fr.pcsoft.wdjava.core.codepage;

/* Callback qui délègue son exécution à son propriétaire */
final class OwnerCallbackA implements Runnable {
  final CallbackTarget owner; 
  OwnerCallbackA(CallbackTarget target) {
    owner = target; }
  
  @Override
  public final void run() {
    owner.onCallback(); }

}
