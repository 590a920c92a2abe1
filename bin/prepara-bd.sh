#!/usr/bin/env bash
# Prepara MariaDB per a l'aplicació: l'instal·la si hi falta, l'engega, crea la base de
# dades (per defecte pelutfc) i el seu usuari i hi carrega l'esquema si les taules no hi són.
# Ús: bash bin/prepara-bd.sh [base_de_dades]
set -e
bd="${1:-pelutfc}"
cd "$(dirname "$0")/.."

if ! [ -x /usr/sbin/mariadbd ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
	service mariadb start >/dev/null
fi

mariadb -e "CREATE DATABASE IF NOT EXISTS \`$bd\` CHARACTER SET utf8mb4;
	CREATE USER IF NOT EXISTS 'pelutfc'@'localhost' IDENTIFIED BY 'pelutfc';
	GRANT ALL PRIVILEGES ON \`$bd\`.* TO 'pelutfc'@'localhost';"

if [ -z "$(mariadb -N -e "SHOW TABLES LIKE 'usuari'" "$bd")" ]; then
	mariadb "$bd" < src/main/sql/schema.sql
	echo "Esquema carregat a $bd"
fi
