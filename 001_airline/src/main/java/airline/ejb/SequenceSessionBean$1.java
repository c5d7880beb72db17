package airline.ejb;
