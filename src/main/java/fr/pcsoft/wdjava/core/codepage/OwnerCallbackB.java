package fr.pcsoft.wdjava.core.codepage;

/* Callback qui délègue son exécution à son propriétaire */
final class OwnerCallbackB implements Runnable {
  final CallbackTarget owner; 
  OwnerCallbackB(CallbackTarget target) {
    owner = target; }
  
  @Override
  public final void run() {
    owner.onCallback(); }

}
