package fr.pcsoft.wdjava.a;

public class ah {

  
 
}
