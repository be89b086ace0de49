package fr.pcsoft.wdjava.ui.dialogue;

/** The file-copy dialogue that asks what to do with a file that exists already (its questions: DialogueEcrasement). */
public class DialogueFichier {
}
