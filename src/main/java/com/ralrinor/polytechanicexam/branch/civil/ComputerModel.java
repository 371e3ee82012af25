package com.ralrinor.polytechanicexam.branch.civil;

/**
 * The civil screen's tile model: the same fields as the electronic one.
 */
public class ComputerModel extends com.ralrinor.polytechanicexam.branch.electronic.ComputerModel {
}
