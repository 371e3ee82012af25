package com.ralrinor.polytechanicexam.branch.computer;

/**
 * The computer branch screen: the electronic one over the database node "computer".
 */
public class ComputerActivity extends com.ralrinor.polytechanicexam.branch.electronic.ComputerActivity {

    @Override
    protected String node() {
        return "computer";
    }
}
