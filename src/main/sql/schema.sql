-- Esquema de la base de dades de la perruqueria (MariaDB)

CREATE TABLE usuari (
	login VARCHAR(32) NOT NULL PRIMARY KEY,
	contrasenya VARCHAR(64) NOT NULL,
	nom VARCHAR(64),
	cognom1 VARCHAR(64),
	cognom2 VARCHAR(64),
	rol VARCHAR(16) NOT NULL,
	actiu BOOLEAN NOT NULL DEFAULT TRUE,
	data DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE servei (
	id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	nom VARCHAR(128),
	preu FLOAT,
	actiu BOOLEAN NOT NULL DEFAULT TRUE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE producte (
	id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	nom VARCHAR(128),
	descripcio VARCHAR(255),
	pvp FLOAT,
	preucompra FLOAT,
	unitats INT,
	actiu BOOLEAN NOT NULL DEFAULT TRUE,
	ppublic BOOLEAN NOT NULL DEFAULT FALSE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE gasto (
	id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	nom VARCHAR(128),
	data DATETIME,
	quantitat FLOAT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE venda (
	id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	data DATETIME,
	nom VARCHAR(32),
	quantitat FLOAT,
	client VARCHAR(32),
	perruquer VARCHAR(32),
	FOREIGN KEY (client) REFERENCES usuari (login),
	FOREIGN KEY (perruquer) REFERENCES usuari (login)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cita (
	id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	data DATETIME,
	client VARCHAR(32),
	perruquer VARCHAR(32),
	descripcio VARCHAR(255),
	venda BIGINT,
	FOREIGN KEY (client) REFERENCES usuari (login),
	FOREIGN KEY (perruquer) REFERENCES usuari (login),
	FOREIGN KEY (venda) REFERENCES venda (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE serveiusat (
	venda BIGINT NOT NULL,
	servei BIGINT NOT NULL,
	unitats INT,
	PRIMARY KEY (venda, servei),
	FOREIGN KEY (venda) REFERENCES venda (id),
	FOREIGN KEY (servei) REFERENCES servei (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE producteusat (
	venda BIGINT NOT NULL,
	producte BIGINT NOT NULL,
	unitats INT,
	PRIMARY KEY (venda, producte),
	FOREIGN KEY (venda) REFERENCES venda (id),
	FOREIGN KEY (producte) REFERENCES producte (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE productevenut (
	venda BIGINT NOT NULL,
	producte BIGINT NOT NULL,
	unitats INT,
	PRIMARY KEY (venda, producte),
	FOREIGN KEY (venda) REFERENCES venda (id),
	FOREIGN KEY (producte) REFERENCES producte (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Gastos (GASTO) i vendes (BENEFICI) amb un identificador únic entre totes dues
CREATE VIEW gastobenefici AS
	SELECT CONCAT('G', id) AS id, data, nom, 'GASTO' AS tipus, quantitat FROM gasto
	UNION ALL
	SELECT CONCAT('B', id), data, nom, 'BENEFICI', quantitat FROM venda;

-- Productes públics actius (PRODUCTE) i serveis actius (SERVEI) amb el seu preu
CREATE VIEW preu AS
	SELECT CONCAT('P', id) AS id, nom, 'PRODUCTE' AS tipus, pvp AS preu FROM producte WHERE actiu AND ppublic
	UNION ALL
	SELECT CONCAT('S', id), nom, 'SERVEI', preu FROM servei WHERE actiu;

-- El primer encarregat; la contrasenya es guarda com Utilities.getEncriptSHA256
INSERT INTO usuari (login, contrasenya, nom, cognom1, cognom2, rol, actiu, data)
	VALUES ('encarregat', SHA2('perruqueria', 256), 'Encarregat', '', '', 'ENCARREGAT', TRUE, NOW());
