package com.ralrinor.polytechanicexam.branch.electrical;

/**
 * The electrical branch screen: the electronic one over the database node "electrical".
 */
public class ComputerActivity extends com.ralrinor.polytechanicexam.branch.electronic.ComputerActivity {

    @Override
    protected String node() {
        return "electrical";
    }
}
