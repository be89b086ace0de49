package fr.pcsoft.wdjava.ui.filter;

/** What owns a text range of a mask (the mask editor). */
interface RangeOwner {
}
